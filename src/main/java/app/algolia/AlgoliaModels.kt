/*
 * Wraps raw strings, longs and float pairs in the Algolia client's typed model classes, so callers
 * can write calls such as "name".toIndexName() instead of constructor calls. Numeric IDs take a
 * Long argument, while each string-based wrapper is an extension on String.
 */
package app.algolia

import com.algolia.search.model.APIKey
import com.algolia.search.model.Attribute
import com.algolia.search.model.IndexName
import com.algolia.search.model.ObjectID
import com.algolia.search.model.QueryID
import com.algolia.search.model.analytics.ABTestID
import com.algolia.search.model.insights.EventName
import com.algolia.search.model.insights.UserToken
import com.algolia.search.model.multicluster.ClusterName
import com.algolia.search.model.multicluster.UserID
import com.algolia.search.model.search.Cursor
import com.algolia.search.model.search.Point
import com.algolia.search.model.task.DictionaryTaskID
import com.algolia.search.model.task.TaskID

/**
 * x and y go to Point in the same order, and no range check is done here.
 */
fun toPoint(x: Float, y: Float) = Point(x, y)

fun toAbTestId(value: Long) = ABTestID(value)

fun String.toApiKey() = APIKey(this)

fun String.toAttribute() = Attribute(this)

fun String.toClusterName() = ClusterName(this)

fun String.toCursor() = Cursor(this)

fun toDictionaryTaskId(value: Long) = DictionaryTaskID(value)

fun String.toEventName() = EventName(this)

fun String.toIndexName() = IndexName(this)

fun String.toObjectId() = ObjectID(this)

fun String.toQueryId() = QueryID(this)

fun toTaskId(value: Long) = TaskID(value)

fun String.toUserId() = UserID(this)

fun String.toUserToken() = UserToken(this)
