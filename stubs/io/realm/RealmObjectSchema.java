/*
 * Field specs only record flags; every edit touches the stored objects directly.
 */
package io.realm;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Stand-in for Realm's RealmObjectSchema: the fields of one class in the schema description, edited by migrations. */
public class RealmObjectSchema {

    /** Stand-in for RealmObjectSchema.Function, applied to every stored object by transform. */
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    static final class FieldSpec {
        final String type;
        boolean list;
        boolean required;
        boolean primaryKey;

        FieldSpec(String type) {
            this.type = type;
        }
    }

    private final RealmSchema schema;
    private final String className;
    final Map<String, FieldSpec> fields = new LinkedHashMap<>();

    RealmObjectSchema(RealmSchema schema, String className) {
        this.schema = schema;
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public Set<String> getFieldNames() {
        return fields.keySet();
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    public boolean hasPrimaryKey() {
        for (FieldSpec f : fields.values()) if (f.primaryKey) return true;
        return false;
    }

    private FieldSpec existing(String fieldName) {
        FieldSpec f = fields.get(fieldName);
        if (f == null) throw new IllegalStateException("Field does not exist: " + className + "." + fieldName);
        return f;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        FieldSpec f = new FieldSpec(fieldType.getName());
        List<FieldAttribute> attrs = Arrays.asList(attributes);
        // INDEXED is dropped and a second primary key is not refused in this stub, whereas Realm
        // adds an index and throws.
        f.primaryKey = attrs.contains(FieldAttribute.PRIMARY_KEY);
        f.required = fieldType.isPrimitive() || attrs.contains(FieldAttribute.REQUIRED);
        fields.put(fieldName, f);
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        addField(fieldName, primitiveType);
        fields.get(fieldName).list = true;
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        existing(fieldName);
        fields.remove(fieldName);
        // Only values kept beside an object are dropped; a field the entity class declares keeps
        // its value, unlike Realm, which drops that column's data.
        for (Object row : schema.store.rowsNamed(className)) {
            Map<String, Object> extras = schema.store.extras.get(row);
            if (extras != null) extras.remove(fieldName);
        }
        return this;
    }

    /** Renames the field; stored objects carry their value over to the new name. */
    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        FieldSpec f = existing(currentFieldName);
        if (fields.containsKey(newFieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + newFieldName);
        }
        Map<String, FieldSpec> renamed = new LinkedHashMap<>();
        for (Map.Entry<String, FieldSpec> e : fields.entrySet()) {
            renamed.put(e.getKey().equals(currentFieldName) ? newFieldName : e.getKey(), e.getValue());
        }
        fields.clear();
        fields.putAll(renamed);
        for (Object row : schema.store.rowsNamed(className)) {
            DynamicRealmObject o = new DynamicRealmObject(schema.store, row);
            o.set(newFieldName, o.get(currentFieldName));
            Map<String, Object> extras = schema.store.extras.get(row);
            if (extras != null) extras.remove(currentFieldName);
        }
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        if (hasPrimaryKey()) throw new IllegalStateException(className + " already has a primary key");
        existing(fieldName).primaryKey = true;
        return this;
    }

    public RealmObjectSchema setRequired(String fieldName, boolean required) {
        // Stored nulls stay null in this stub, whereas Realm turns them into default values.
        existing(fieldName).required = required;
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (Object row : schema.store.rowsNamed(className)) {
            function.apply(new DynamicRealmObject(schema.store, row));
        }
        return this;
    }
}
