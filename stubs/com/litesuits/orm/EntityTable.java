package com.litesuits.orm;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.enums.AssignType;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the LiteOrm stand-in (stubs/, not the real library): how a bean class maps to a table,
 * read once per class from its fields and annotations.
 * <ul>
 * <li>table: {@code @Table}, else the class name with dots and '$' turned into '_';</li>
 * <li>columns: every non-static, non-transient field without {@code @Ignore} whose type SQLite
 * can hold (String, char, numbers, boolean, byte[]), named by {@code @Column} or the field name;</li>
 * <li>key: the first {@code @PrimaryKey} field; a later {@code @PrimaryKey} field is stored as a
 * UNIQUE column.</li>
 * </ul>
 */
final class EntityTable {

    private static final Map<Class<?>, EntityTable> CACHE = new ConcurrentHashMap<>();

    final String name;
    final List<EntityColumn> columns;
    /** Null when the class has no {@code @PrimaryKey} field. */
    final EntityColumn key;

    private EntityTable(String name, List<EntityColumn> columns, EntityColumn key) {
        this.name = name;
        this.columns = columns;
        this.key = key;
    }

    static EntityTable of(Class<?> claxx) {
        EntityTable table = CACHE.get(claxx);
        if (table == null) {
            table = read(claxx);
            CACHE.put(claxx, table);
        }
        return table;
    }

    private static EntityTable read(Class<?> claxx) {
        Table tableAnnotation = claxx.getAnnotation(Table.class);
        String name = tableAnnotation != null
                ? tableAnnotation.value()
                : claxx.getName().replace('.', '_').replace('$', '_');

        List<Class<?>> hierarchy = new ArrayList<>();
        for (Class<?> c = claxx; c != null && c != Object.class; c = c.getSuperclass()) {
            hierarchy.add(0, c);
        }
        List<EntityColumn> columns = new ArrayList<>();
        EntityColumn key = null;
        for (Class<?> c : hierarchy) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || field.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                String sqlType = sqlType(field.getType());
                if (sqlType == null) {
                    continue;
                }
                field.setAccessible(true);
                Column column = field.getAnnotation(Column.class);
                Default defaultValue = field.getAnnotation(Default.class);
                PrimaryKey primaryKey = field.getAnnotation(PrimaryKey.class);
                boolean isKey = primaryKey != null && key == null;
                EntityColumn entityColumn = new EntityColumn(
                        field,
                        column != null ? column.value() : field.getName(),
                        isKey && primaryKey.value() == AssignType.AUTO_INCREMENT ? "INTEGER" : sqlType,
                        isKey,
                        isKey && primaryKey.value() == AssignType.AUTO_INCREMENT,
                        !isKey && (primaryKey != null || field.isAnnotationPresent(Unique.class)),
                        defaultValue != null ? defaultValue.value() : null);
                if (isKey) {
                    key = entityColumn;
                }
                columns.add(entityColumn);
            }
        }
        return new EntityTable(name, Collections.unmodifiableList(columns), key);
    }

    /** The SQLite type a field is stored as, or null when the field is not stored. */
    private static String sqlType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        return null;
    }

    /** CREATE TABLE for this class. Names come from the class and its annotations; no row values. */
    String createSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `").append(name).append("` (");
        for (int i = 0; i < columns.size(); i++) {
            EntityColumn column = columns.get(i);
            if (i > 0) {
                sql.append(", ");
            }
            sql.append(column.definition());
            if (column.key) {
                sql.append(column.autoIncrement ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            } else if (column.unique) {
                sql.append(" UNIQUE");
            }
        }
        return sql.append(")").toString();
    }

    static final class EntityColumn {
        final Field field;
        final String name;
        final String sqlType;
        final boolean key;
        final boolean autoIncrement;
        final boolean unique;
        final String defaultValue;

        EntityColumn(Field field, String name, String sqlType, boolean key, boolean autoIncrement,
                     boolean unique, String defaultValue) {
            this.field = field;
            this.name = name;
            this.sqlType = sqlType;
            this.key = key;
            this.autoIncrement = autoIncrement;
            this.unique = unique;
            this.defaultValue = defaultValue;
        }

        /** Name, type and default: the part that ALTER TABLE ADD COLUMN can take as well. */
        String definition() {
            String definition = "`" + name + "` " + sqlType;
            if (defaultValue != null) {
                definition += " DEFAULT '" + defaultValue.replace("'", "''") + "'";
            }
            return definition;
        }

        Object get(Object entity) {
            try {
                return field.get(entity);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        void set(Object entity, Object value) {
            try {
                field.set(entity, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
