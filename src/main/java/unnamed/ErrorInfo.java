/*
 * Holds an error's category, description and format arguments exactly as given to the constructor
 * and exposes them through ErrorInfoSource, with no stored numeric code or domain.
 */
package unnamed;

public class ErrorInfo implements ErrorInfoSource {

    public String _description;
    private Enum _errorCategory;
    public Object[] _errorArguments;

    public ErrorInfo(Enum<?> errorCategory, String description, Object... errorArguments) {
        this._errorCategory = errorCategory;
        this._description = description;
        this._errorArguments = errorArguments;
    }

    @Override
    public String getDescription() {
        return this._description;
    }

    public Object[] getErrorArguments() {
        return _errorArguments;
    }

    @Override
    public Enum<?> getErrorCategory() {
        return _errorCategory;
    }

    @Override
    public int getCode() {
        // No code field exists, so each instance reports -1.
        return -1;
    }

    @Override
    public String getDomain() {
        return null;
    }
}
