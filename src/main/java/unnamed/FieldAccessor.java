/*
 * Binds a reflected Field to one target object and an expected type, reading through a checked
 * cast and writing directly; any reflection or cast failure is rethrown as FieldAccessException
 * naming field, type and target class.
 */
package unnamed;

import java.lang.reflect.Field;

public class FieldAccessor {

    public final Object target;

    public final Field field;

    public final Class type;

    public FieldAccessor(Object target, Field field, Class type) {
        this.target = target;
        this.field = field;
        this.type = type;
    }

    public final Object getValue() {
        try {
            // A value not of type fails the cast and is wrapped by the catch; a null value passes
            // through.
            return type.cast(field.get(target));
        } catch (Exception e) {
            throw new FieldAccessException(
                String.format(
                    "Failed to get value of field %s of type %s on object of type %s",
                    field.getName(), type.getName(), target.getClass().getName()), e);
        }
    }

    public final void setValue(Object value) {
        try {
            // The value is not checked against type here; field.set rejects incompatible values
            // itself.
            field.set(target, value);
        } catch (Exception e) {
            throw new FieldAccessException(
                String.format(
                    "Failed to set value of field %s of type %s on object of type %s",
                    field.getName(), type.getName(), target.getClass().getName()), e);
        }
    }

    public final Field getField() {
        return field;
    }

}
