/*
 * Converts a delete response into a Provider carrying only its id.
 */
package app.benefits

import api.model.Provider

internal fun DeleteResponse.toModel(): Provider {
    return Provider(id = id)
}
