/*
 * Checks that a Long is at least the MinValue constraint's minimum, with null passing. init must
 * run first to set the minimum and the message.
 */
package validation;

import messages.ValidationMessages;

import constraints.MinValue;

import validators.Validator;

public class LongMinValidator implements Validator<MinValue, Long> {
    public String message;
    public long minValue;
    @Override
    public void init(String field, MinValue constraintAnnotation) {
        message = ValidationMessages.formatMessage(constraintAnnotation, field);
        minValue = constraintAnnotation.value();
    }

    @Override
    public boolean isValid(Long object) {
        if (object == null) return true;
        // Equal values pass: a minimum of 10 accepts 10 and rejects 9.
        return object.compareTo(minValue) >= 0;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
