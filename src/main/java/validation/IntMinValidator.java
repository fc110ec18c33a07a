/*
 * Validates an Integer against a MinValue minimum; null counts as valid.
 */
package validation;

import messages.ValidationMessages;

import constraints.MinValue;

import validators.Validator;

public class IntMinValidator implements Validator<MinValue, Integer> {
    public String message;
    public long minValue;

    @Override
    public void init(String field, MinValue constraintAnnotation) {
        message = ValidationMessages.formatMessage(constraintAnnotation, field);
        minValue = constraintAnnotation.value();
    }

    @Override
    public boolean isValid(Integer object) {
        if (object == null) return true;
        // A minimum at or above Integer.MAX_VALUE rejects every non-null value before any parsing.
        if (minValue >= Integer.MAX_VALUE) {
            return false;
        }
        // The long minimum becomes an int through its decimal text, e.g. 5 → "5" → 5, and equal
        // values pass.
        return object.compareTo(Integer.parseInt("" + minValue)) >= 0;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
