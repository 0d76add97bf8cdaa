/*
 * Represents a named data type and provides seven shared instances for builtin C-style type names,
 * with a case-sensitive lookup from a name to one of them. Equality and hashing use the runtime
 * class together with the name. This base type reports no fields and has an empty type group by
 * default. readObject and writeObject store and restore the name and the type group as one class
 * record.
 */
package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

public class BaseTypedefinitionClass {
    private static final int ClassVersion = 1;

    // Builtin types
    public static BaseTypedefinitionClass SHORT = new BaseTypedefinitionClass("short");

    public static BaseTypedefinitionClass INT = new BaseTypedefinitionClass("int");

    public static BaseTypedefinitionClass FLOAT = new BaseTypedefinitionClass("float");

    public static BaseTypedefinitionClass DOUBLE = new BaseTypedefinitionClass("double");

    public static BaseTypedefinitionClass CHAR = new BaseTypedefinitionClass("char");

    public static BaseTypedefinitionClass INT64 = new BaseTypedefinitionClass("int64_t");

    public static BaseTypedefinitionClass UINT64 = new BaseTypedefinitionClass("uint64_t");

    /**
     * Lists the same seven instances, in the order getBuiltinType checks them.
     */
    public static BaseTypedefinitionClass builtinTypes[] = new BaseTypedefinitionClass[]
            { BaseTypedefinitionClass.SHORT, BaseTypedefinitionClass.INT,
        BaseTypedefinitionClass.FLOAT, BaseTypedefinitionClass.DOUBLE,
        BaseTypedefinitionClass.CHAR, BaseTypedefinitionClass.INT64,
        BaseTypedefinitionClass.UINT64 };

    protected String name;
    protected String typeGroup="";

    /**
     * Returns the shared instance for an exact, case-sensitive match and null otherwise; for
     * example, "Int" gives null.
     */
    public static BaseTypedefinitionClass getBuiltinType(String name) {
        if ("short".equals(name)) {
            return SHORT;
        } else if ("int".equals(name)) {
            return INT;
        } else if ("float".equals(name)) {
            return FLOAT;
        } else if ("double".equals(name)) {
            return DOUBLE;
        } else if ("char".equals(name)) {
            return CHAR;
        } else if ("int64_t".equals(name)) {
            return INT64;
        } else if ("uint64_t".equals(name)) {
            return UINT64;
        }
        return null;
    }

    public BaseTypedefinitionClass() {
        // Placeholder name used until setName, setTypeName or readObject replaces it.
        name = "aBaseTypedefinition";
    }

    public BaseTypedefinitionClass(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        try {
            // Because the runtime classes must be equal, a subclass instance is never equal to a
            // base instance, even when the names match.
            if (obj == null || !getClass().equals(obj.getClass())) {
                return false;
            }
            if (name.equals(((BaseTypedefinitionClass) obj).getName())) {
                return true;
            }
            return false;
        } catch (ClassCastException e) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines the class and the name, consistent with equals. A null name contributes 0.
        return 31 * getClass().hashCode() + (name == null ? 0 : name.hashCode());
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    protected static BaseTypedefinitionClass fromString(String definition) {
        // TO DO: Implement types with more methods & parameterss
        return null;
    }

    /**
     * Writes the same field as setName.
     */
    public void setTypeName(String newname) {
        name = newname;
    }

    public String getTypeName() {
        return name;
    }

    public String getTypeGroup() {
        return typeGroup;
    }

    /**
     * The base type has no fields: the count is 0 and the name and type lookups return null for
     * any index.
     */
    public int getFieldCount() {
        return 0;
    }

    public String getFieldName(int index) {
        return null;
    }

    public String getFieldType(int index) {
        return null;
    }

    // Saving & Loading ============================

    public void readObject(SaveFileReader TheReader) {
        // Fields are read only when the record header matches this class name.
        if (TheReader.isStartOfClass("Mobius.BaseClasses.BaseTypedefinitionClass")) {
            name = TheReader.readStringField("name");
            typeGroup = TheReader.readStringField("typeGroup");
        }
        // Always skips to the end of the record, so a record that does not match is passed over
        // and the fields keep their values.
        TheReader.skipToEndOfClassDefinition();
    }

    public void writeObject(SaveFileWriter TheWriter) {
        TheWriter.writeStartOfClass("Mobius.BaseClasses.BaseTypedefinitionClass",
                BaseTypedefinitionClass.ClassVersion);
        TheWriter.writeStringField("name", name);
        // Fields are written in the order name, typeGroup, matching the order readObject reads
        // them.
        TheWriter.writeStringField("typeGroup", typeGroup);
        TheWriter.writeEndOfClass();
    }
}
