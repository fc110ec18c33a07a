package app.json;

import android.net.Uri;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.core.json.internal.JsonException;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import annotations.JsonEnumSerializedName;
import annotations.JsonField;
import annotations.JsonIgnore;
import util.CollectionUtils;
import util.ObjectCreator;

/**
 * JSON reflection for serializing and deserializing any
 * annotated object into JSON.
 */
@AnyThread
public final class JsonReflection
{
    /**
     * Takes in a json object and transforms it into it's proper
     * model. Model will be transformed based off java annotation
     * model for class fields.
     *
     * @param rootValue to parse.
     * @param modelClass type to parse into.
     * @param <T> to parse into.
     * @return Object created by class type.
     * @throws JsonException If a failure occur.
     */
    public static @NonNull <T> T parseObject(final @NonNull ObjectValue rootValue, @NonNull final Class<T> modelClass) throws JsonException
    {
        try {
            final T model = ObjectCreator.create(modelClass);
            JsonReflection.populateFields(rootValue, model);
            return model;
        }
        catch (final InstantiationException iex) {
            // Creation and population failures are wrapped with different messages so the stage
            // that failed can be told apart.
            throw new JsonException("Failed to create object", iex);
        }
        catch (final JsonException jsonException) {
            throw new JsonException("Failed to parse object", jsonException);
        }
    }

    /**
     * Serialize an object into {@link ObjectValue}.
     *
     * @param object to parse
     * @param <T> type parsing in
     * @throws JsonException if failed to serialize.
     */
    public static @NonNull <T> ObjectValue serialize(@NonNull final T object) throws JsonException
    {
        try {
            return JsonReflection.toJson(object);
        }
        catch (final JsonException jsonException) {
            throw new JsonException("Failed to serialize object", jsonException);
        }
    }

    /**
     * Serialize an object into {@link ObjectValue}.
     * Returning an empty object instead of raising
     * an exception.
     *
     * @param object to parse
     * @param <T> type parsing in
     * @return {@link ObjectValue}
     */
    public static @NonNull <T> ObjectValue serializeOrEmpty(@NonNull final T object)
    {
        try {
            return JsonReflection.toJson(object);
        }
        catch (final JsonException ignore) {}
        // On any failure the partially built output is discarded and an empty object is returned.
        return JsonObjectWrapper.empty();
    }

    /**
     * Iterates a parent json element to serialize model object into
     * json object via annotation.
     *
     * @param object to parse
     * @param <T> type parsing in
     * @throws JsonException if failed to serialize.
     */
    public static @NonNull <T> ObjectValue toJson(@NonNull final T object) throws JsonException
    {
        final ObjectValue rootValue = JsonObjectWrapper.empty();
        // Only fields declared on the object's own class are visited; superclass fields are not.
        // Every visited field, static ones included, must be ignored, annotated or synthetic, or
        // the whole call fails.
        for (final Field field : object.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(JsonIgnore.class)) {
                continue;
            }

            if (field.isAnnotationPresent(JsonField.class)) {
                final JsonField jsonField = field.getAnnotation(JsonField.class);
                if (jsonField == null) {
                    throw new JsonException("Failed to retrieve annotation");
                }

                writeAccessibleField(rootValue, object, field, jsonField.key(), jsonField.allowNull());
                continue;
            }

            // Synthetic fields cannot carry annotations, so they are skipped instead of being
            // rejected as unannotated.
            if (field.isSynthetic()) {
                // Synthetic fields are skipped.
                continue;
            }

            throw new JsonException("Field is missing annotation");

        }

        return rootValue;
    }

    /**
     * Iterates a parent json element to populate object via annotation.
     *
     * @param elementJson to parse
     * @param object to populate
     * @throws JsonException if failed to populate.
     */
    public static <T> void populateFields(@NonNull final ObjectValue elementJson, @NonNull final T object) throws JsonException
    {
        // This follows the same field rules as toJson, so a class that serializes can also be
        // populated.
        for (final Field field : object.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(JsonIgnore.class)) {
                continue;
            }

            if (field.isAnnotationPresent(JsonField.class)) {
                final JsonField jsonField = field.getAnnotation(JsonField.class);
                if (jsonField == null) {
                    throw new JsonException("Failed to retrieve annotation");
                }

                final Class<?> implClazz;
                // void.class means no implementation type was given; the field's own type is used
                // instead.
                if (jsonField.interfaceImplType() != void.class) {
                    implClazz = jsonField.interfaceImplType();
                }
                else {
                    implClazz = null;
                }

                assignAccessibleField(elementJson, object, field, jsonField.key(), jsonField.allowNull(), implClazz);
                continue;
            }

            if (field.isSynthetic()) {
                // Synthetic fields are skipped.
                continue;
            }

            throw new JsonException("Field is missing annotation");
        }
    }

    /**
     * Handles object field access to versus if unable to access without forcing it.
     *
     * @param object to read field value from.
     * @param field reference for reading.
     * @param key for setting value within.
     * @param allowNull to apply flag.
     * @throws JsonException if setting failed.
     */
    public static <T> void writeAccessibleField(@NonNull final ObjectValue elementJson, @NonNull final T object, @NonNull final Field field, @NonNull final String key, final boolean allowNull) throws JsonException
    {
        // The previous accessibility is restored in the finally block, even when writing fails.
        final boolean isAccessible = field.isAccessible();
        if (!isAccessible) {
            field.setAccessible(true);
        }
        try {
            // Any field whose declared type is generic fails here, not only lists: a parameterized
            // type such as List<String> or a type variable is not the same object as its raw
            // Class. Plain arrays like String[] pass, because their generic type is the Class
            // itself.
            if (field.getType() != field.getGenericType()) {
                throw new JsonException("Lists Not Supported");
            }

            JsonReflection.putFieldValue(elementJson, object, field, key, allowNull);
        }
        finally {
            if (!isAccessible) {
                field.setAccessible(false);
            }
        }
    }

    /**
     * Handles object field access to versus if unable to access without forcing it.
     *
     * @param source to read field value from.
     * @param object to set field value on.
     * @param field reference for setting.
     * @param key for setting value within.
     * @param allowNull to apply flag.
     * @param interfaceImplType to use during creation.
     * @throws JsonException if setting failed.
     */
    public static <T> void assignAccessibleField(@NonNull final ObjectValue source, @NonNull final T object, @NonNull final Field field, @NonNull final String key, final boolean allowNull, @Nullable final Class<?> interfaceImplType) throws JsonException
    {
        // The previous accessibility is restored in the finally block, even when reading fails.
        final boolean isAccessible = field.isAccessible();
        if (!isAccessible) {
            field.setAccessible(true);
        }
        try {
            if (field.getType() != field.getGenericType()) {
                throw new JsonException("Lists Not Supported");
            }

            JsonReflection.readFieldFromJson(source, object, field, key, allowNull, interfaceImplType);
        }
        finally {
            if (!isAccessible) {
                field.setAccessible(false);
            }
        }

    }

    /**
     * Transform a JSON array into proper object equivalent,
     * providing the component type for values.
     *
     * @param componentType of value
     * @param jsonArray to convert into object array
     * @return object array
     * @throws JsonException if failed to convert.
     */
    public static @NonNull Object[] toObjectArray(@NonNull final Class<?> componentType, @NonNull final ArrayValue jsonArray) throws JsonException
    {
        final List<Object> objectList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                Object obj = null;
                // Invalid covers every type without a direct JSON mapping: arrays, enums, Uri and
                // nested models, each handled below.
                switch (ValueType.resolve(componentType)) {
                    case Invalid: {
                        // Only one level of array is supported, both when reading and when
                        // writing.
                        if (componentType.isArray()) {
                            throw new JsonException("Array of array not permitted.");
                        }

                        if (componentType.isEnum()) {
                            // Entries that are null, or that cannot be read as a string, are
                            // skipped rather than failing.
                            final String enumString = jsonArray.optString(i, null);
                            if (enumString == null) {
                                continue;
                            }

                            obj = JsonReflection.enumFromSerializedName(componentType, enumString);
                        }
                        else if (componentType.equals(Uri.class)) {
                            obj = CollectionUtils.parseUri(jsonArray.optString(i, null));
                        }
                        else {
                            // Entries that are not JSON objects are skipped.
                            final ObjectValue modelObj = jsonArray.optJsonObject(i, false);
                            if (modelObj == null) {
                                continue;
                            }

                            obj = ObjectCreator.create(componentType);
                            JsonReflection.populateFields(modelObj, obj);
                        }
                        break;
                    }
                    case String: {
                        obj = jsonArray.optString(i, null);
                        break;
                    }
                    case Boolean: {
                        obj = jsonArray.optBoolean(i, null);
                        break;
                    }
                    case Int: {
                        obj = jsonArray.optInteger(i, null);
                        break;
                    }
                    case Long: {
                        obj = jsonArray.optLong(i, null);
                        break;
                    }
                    case Float: {
                        obj = jsonArray.optFloat(i, null);
                        break;
                    }
                    case Double: {
                        obj = jsonArray.optDouble(i, null);
                        break;
                    }
                    case JsonObject: {
                        obj = jsonArray.optJsonObject(i, false);
                        break;
                    }
                    case JsonArray: {
                        obj = jsonArray.optJsonArray(i, false);
                        break;
                    }
                }

                // Null results are dropped, so the returned array can be shorter than the JSON
                // array and indexes shift. For example, [null, "x"] read as strings gives one
                // element. Null entries, unknown enum names and non-object entries for models are
                // all dropped this way.
                if (obj != null) {
                    objectList.add(obj);
                }
            }
            catch (final InstantiationException iex) {
                throw new JsonException(iex);
            }
        }
        return objectList.toArray();
    }

    /**
     * Transform a object array into proper JSON array equivalent,
     * providing the component type for values.
     *
     * @param objects array to transform
     * @param componentType of value
     * @return {@link ArrayValue}
     * @throws JsonException if failed to convert.
     */
    public static @NonNull ArrayValue toJsonArray(@NonNull final Object[] objects, @NonNull final Class<?> componentType) throws JsonException
    {
        try {
            final ArrayValue jsonArray = JsonArrayWrapper.empty();
            for (final Object objToAdd : objects) {
                // The component type is fixed, so this resolves to the same case for every
                // element.
                switch (ValueType.resolve(componentType)) {
                    case Invalid: {
                        if (componentType.isArray()) {
                            throw new JsonException("Array of array not permitted.");
                        }

                        if (componentType.isEnum()) {
                            // Enums are written by their annotated serialized name, not by their
                            // constant name, so they round-trip through enumFromSerializedName.
                            jsonArray.addString(JsonReflection.enumToSerializedName(objToAdd), true);
                        }
                        else if (componentType.equals(Uri.class)) {
                            jsonArray.addString(objToAdd.toString(), true);
                        }
                        else {
                            // Each element is serialized with the same annotation rules as a
                            // top-level object.
                            jsonArray.addObject(serialize(objToAdd), true);
                        }
                        break;
                    }
                    case String: {
                        jsonArray.addString((String)objToAdd, true);
                        break;
                    }
                    case Boolean: {
                        jsonArray.addBoolean((Boolean)objToAdd, true);
                        break;
                    }
                    case Int: {
                        jsonArray.addInt((Integer)objToAdd, true);
                        break;
                    }
                    case Long: {
                        jsonArray.addLong((Long)objToAdd, true);
                        break;
                    }
                    case Float: {
                        jsonArray.addFloat((Float)objToAdd, true);
                        break;
                    }
                    case Double: {
                        jsonArray.addDouble((Double)objToAdd, true);
                        break;
                    }
                    case JsonObject: {
                        jsonArray.addObject((ObjectValue)objToAdd, true);
                        break;
                    }
                    case JsonArray: {
                        jsonArray.addArray((ArrayValue)objToAdd, true);
                        break;
                    }
                }
            }
            return jsonArray;
        }
        catch (final Throwable mismatch) {
            throw new JsonException("Failed to parse array");
        }
    }

    /**
     * Store field value into the parent json.
     *
     * @param parentValue json element to store into.
     * @param source parent instance containing field
     * @param field for retrieving value
     * @param key to set field value
     * @param allowNull to enable putting of any null values.
     * @param <T> type for retrieval of value.
     * @throws JsonException if failed to store.
     */
    public static <T> void putFieldValue(@NonNull final ObjectValue parentValue, @NonNull final T source, @NonNull final Field field, @NonNull final String key, final boolean allowNull) throws JsonException
    {
        try {
            final Object value = field.get(source);
            // With allowNull, a null field is left out of the JSON entirely rather than written as
            // a JSON null; without it, any null field fails the whole serialization.
            if (value == null && !allowNull) {
                throw new JsonException("Null value when not allowed");
            }
            else if (value == null) {
                return;
            }

            final Class<?> fieldType = field.getType();
            switch (ValueType.resolve(fieldType)) {
                case Invalid: {
                    // Attempt to store into an array
                    if (fieldType.isArray()) {
                        // The component type is never null for an array type, so this break should
                        // not be reached.
                        if (fieldType.getComponentType() == null) {
                            break;
                        }

                        // The cast needs an array of references, so primitive arrays such as int[]
                        // raise ClassCastException here and are reported as a JsonException.
                        parentValue.addArray(key, toJsonArray((Object[])value, fieldType.getComponentType()));
                    }
                    // Process enum, using proper SerializedName for value storage
                    else if (fieldType.isEnum()) {
                        // Written by serialized name, matching how enum fields are read back.
                        parentValue.addString(key, enumToSerializedName(value));
                    }
                    else if (fieldType.equals(Uri.class)) {
                        parentValue.addString(key, value.toString());
                    }
                    else {
                        // A nested model becomes a nested JSON object built with the same
                        // annotation rules.
                        parentValue.addObject(key, JsonReflection.serialize(value));
                    }
                    break;
                }
                case String: {
                    parentValue.addString(key, (String)value);
                    break;
                }
                case Boolean: {
                    parentValue.addBoolean(key, (Boolean)value);
                    break;
                }
                case Int: {
                    parentValue.addInt(key, (Integer)value);
                    break;
                }
                case Long: {
                    parentValue.addLong(key, (Long)value);
                    break;
                }
                case Float: {
                    parentValue.addFloat(key, (Float)value);
                    break;
                }
                case Double: {
                    parentValue.addDouble(key, (Double)value);
                    break;
                }
                case JsonObject: {
                    parentValue.addObject(key, (ObjectValue)value);
                    break;
                }
                case JsonArray: {
                    parentValue.addArray(key, (ArrayValue)value);
                    break;
                }
            }
        }
        catch (final IllegalAccessException accessException) {
            throw new JsonException(accessException);
        }
        catch (final ClassCastException castException) {
            throw new JsonException(castException);
        }
    }

    /**
     * Load field value from parent json.
     *
     * @param elementJson to load values from.
     * @param object to store response
     * @param field for setting from key value.
     * @param key for retrieving json value.
     * @param allowNull to enable allowing store of empty field value
     * @param interfaceImplType class type to create instead of the field's type, if set
     * @throws JsonException if failed to load or store.
     */
    public static <T> void readFieldFromJson(@NonNull final ObjectValue elementJson, @NonNull final T object, @NonNull final Field field, @NonNull final String key, final boolean allowNull, @Nullable final Class<?> interfaceImplType) throws JsonException
    {
        try {
            final Class<?> fieldType = field.getType();
            Object value = null;
            switch (ValueType.resolve(fieldType)) {
                case Invalid: {
                    // Attempt to store into array
                    if (fieldType.isArray()) {
                        // A missing or non-array key leaves the value null, which is then handled
                        // by the allowNull rule below.
                        final ArrayValue arrayValue = elementJson.optArray(key, null);
                        if (arrayValue == null) {
                            break;
                        }

                        final Class<?> componentType = fieldType.getComponentType();
                        if (componentType == null) {
                            break;
                        }

                        // The interface implementation type, if set, is used to create the element objects.
                        value = toObjectArray((interfaceImplType != null) ? interfaceImplType : componentType, arrayValue);
                    }
                    // Process enum, using proper SerializedName for value storage
                    else if (fieldType.isEnum()) {
                        // An enum name that matches no constant yields null, handled by the
                        // allowNull rule below.
                        final String enumString = elementJson.getString(key, null);
                        if (enumString == null) {
                            break;
                        }

                        value = JsonReflection.enumFromSerializedName(fieldType, enumString);
                    }
                    else if (fieldType.equals(Uri.class)) {
                        value = CollectionUtils.parseUri(elementJson.getString(key, null));
                    }
                    else {
                        final ObjectValue modelObj = elementJson.optElement(key, false);
                        if (modelObj == null) {
                            break;
                        }

                        // The interface implementation type, if set, is used to create the object.
                        value = ObjectCreator.create((interfaceImplType != null) ? interfaceImplType : fieldType);
                        // Nested models are filled with the same annotation rules, and their
                        // failures propagate unwrapped.
                        JsonReflection.populateFields(modelObj, value);
                    }
                    break;
                }
                case String: {
                    value = elementJson.getString(key, null);
                    break;
                }
                case Boolean: {
                    value = elementJson.optBoolean(key, null);
                    break;
                }
                case Int: {
                    value = elementJson.optInteger(key, null);
                    break;
                }
                case Long: {
                    value = elementJson.optLong(key, null);
                    break;
                }
                case Float: {
                    value = elementJson.optFloat(key, null);
                    break;
                }
                case Double: {
                    value = elementJson.optDouble(key, null);
                    break;
                }
                case JsonObject: {
                    value = elementJson.optElement(key, false);
                    break;
                }
                case JsonArray: {
                    value = elementJson.optJsonArray(key, false);
                    break;
                }
            }

            // Stage null state or not value for storage.
            if (value != null || allowNull) {
                // Copy into an array of the proper component type; an Object[] cannot be assigned directly.
                if (fieldType.isArray() && value instanceof Object[]) {
                    final Object[] arrayValues = (Object[])value;
                    final Object staged = Array.newInstance((interfaceImplType == null) ? fieldType.getComponentType() : interfaceImplType, arrayValues.length);
                    for (int i = 0; i < arrayValues.length; i++) {
                        Array.set(staged, i, arrayValues[i]);
                    }
                    field.set(object, staged);
                }
                else {
                    field.set(object, value);
                }
            }
        }
        catch (final IllegalAccessException accessException) {
            throw new JsonException(accessException);
        }
        catch (final InstantiationException iex) {
            throw new JsonException(iex);
        }
    }

    /**
     * Retrieve enum value from enum class type
     *
     * @param enumType to parse serialized value from
     * @param enumString to convert to enum value
     * @return matching enum value, or null if none matches
     * @throws JsonException to notify of a failure while converting enum
     */
    public static @Nullable Object enumFromSerializedName(@NonNull final Class<?> enumType, @NonNull final String enumString) throws JsonException
    {
        if (!enumType.isEnum()) {
            throw new JsonException("Invalid enum class type");
        }

        // This is null only for non-enum classes, which the check above already rejects.
        final Object[] enumValues = enumType.getEnumConstants();
        if (enumValues == null) {
            throw new JsonException("Invalid enum constants");
        }

        for (final Object enumValue : enumValues) {
            try {
                // An enum constant's field has the same name as the constant, so the annotation is
                // read from that field.
                final Field enumField = enumType.getDeclaredField(((Enum<?>)enumValue).name());
                final JsonEnumSerializedName enumSerializedName = enumField.getAnnotation(JsonEnumSerializedName.class);
                if (enumSerializedName == null) {
                    // The constants are checked in declaration order, so an unannotated constant
                    // fails the lookup as soon as it is reached. A name belonging to a later
                    // constant is then never matched. Every constant needs the annotation.
                    throw new JsonException("Missing JsonEnumSerializedName annotation");
                }

                // The match is exact and case-sensitive. If two constants share a serialized name,
                // the earlier one wins.
                if (enumString.equals(enumSerializedName.value())) {
                    return enumValue;
                }
            }
            catch (final NoSuchFieldException nex) {
                throw new JsonException("Invalid enum declaration");
            }
        }

        // An unknown name is not an error. Callers treat the null as "no value", which drops an
        // array entry or leaves a field unset or null.
        return null;
    }

    /**
     * Retrieve serialized name from enum object type.
     *
     * @param enumValue to pull serialized name from.
     * @return {@link String}
     * @throws JsonException to notify of a failure while parsing the enum.
     */
    public static @NonNull String enumToSerializedName(@NonNull final Object enumValue) throws JsonException
    {
        try {
            // Non-enum values are rejected up front so that the casts below cannot fail.
            if (!(enumValue instanceof Enum<?>)) {
                throw new JsonException("Failed to parse enum. Object not an enum");
            }

            // getField also finds the constant's field when the value is a constant with its own
            // body, since it searches public fields of superclasses as well.
            final Field enumField = ((Enum<?>)enumValue).getClass().getField(((Enum<?>)enumValue).name());
            final JsonEnumSerializedName enumSerializedName = enumField.getAnnotation(JsonEnumSerializedName.class);
            if (enumSerializedName == null) {
                throw new JsonException("Failed to parse enum. Missing JsonEnumSerializedName annotation");
            }
            return enumSerializedName.value();
        }
        catch (final NoSuchFieldException nex) {
            throw new JsonException("Failed to parse enum. Invalid enum field");
        }
    }
}
