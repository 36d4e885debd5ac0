// Stand-in for Realm Java (io.realm), which is Android-native and cannot load on the JVM.
package io.realm;

import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * All objects of one file, held in memory by class and primary key. Managed objects are the stored
 * instances themselves. Fields are read and written reflectively (declared fields, not getters).
 *
 * File format (DataOutputStream): header, schema version, then per class its name, object count and
 * for each object its fields as (name, tagged value). Links are stored as (class name, id), lists as
 * such pairs in order. A commit rewrites the file; a rollback reloads the last committed bytes.
 */
final class Store {
    private static final String HEADER = "io.realm stand-in store v1";
    /**
     * One store per path is shared by every thread that opens it. Realm instead ties each instance
     * to the thread that opened it and throws IllegalStateException when another thread uses it.
     */
    private static final Map<String, Store> OPEN = new HashMap<>();
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, List<Field>> STORED = new ConcurrentHashMap<>();

    final ReentrantLock lock = new ReentrantLock();
    private final File file;
    private boolean dropped;
    private long schemaVersion;
    private final Map<Class<?>, TreeMap<Long, RealmModel>> tables = new HashMap<>();
    private byte[] committed;

    private Store(File file) {
        this.file = file;
    }

    // ---- opening, deleting ----

    static synchronized Store open(RealmConfiguration config) {
        String path = config.file.getAbsolutePath();
        Store store = OPEN.get(path);
        if (store == null) {
            store = new Store(config.file);
            if (config.file.exists()) {
                try {
                    store.committed = Files.readAllBytes(config.file.toPath());
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                store.load(store.committed);
            } else {
                store.schemaVersion = config.schemaVersion;
                store.commit();
            }
            OPEN.put(path, store);
        }
        // A file with a newer version than the configuration opens unchanged here. Realm throws
        // IllegalArgumentException when the configured version is below the file's.
        if (store.schemaVersion < config.schemaVersion) {
            store.lock.lock();
            try {
                config.migration.migrate(new DynamicRealm(), store.schemaVersion, config.schemaVersion);
                store.schemaVersion = config.schemaVersion;
                store.commit();
            } finally {
                store.lock.unlock();
            }
        }
        return store;
    }

    /**
     * Here the file goes even while handles on it are open, and those handles keep working in
     * memory without writing. Realm's deleteRealm throws IllegalStateException in that case.
     */
    static synchronized boolean delete(RealmConfiguration config) {
        Store store = OPEN.remove(config.file.getAbsolutePath());
        if (store != null) {
            store.dropped = true;
        }
        return config.file.delete() || !config.file.exists();
    }

    static synchronized void forgetAll() {
        for (Store store : OPEN.values()) {
            store.dropped = true;
        }
        OPEN.clear();
    }

    // ---- transactions ----

    /** Writes the file if anything changed since the last commit. */
    void commit() {
        byte[] bytes = serialize();
        if (!dropped && !Arrays.equals(bytes, committed)) {
            write(file, bytes);
        }
        committed = bytes;
    }

    void rollback() {
        load(committed);
    }

    void writeTo(File destination) {
        lock.lock();
        try {
            write(destination, serialize());
        } finally {
            lock.unlock();
        }
    }

    private static void write(File target, byte[] bytes) {
        try {
            File tmp = new File(target.getPath() + ".tmp");
            Files.write(tmp.toPath(), bytes);
            Files.move(tmp.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- reflection ----

    /** All instance fields by name, including @LinkingObjects ones. */
    private static Map<String, Field> fieldMap(Class<?> c) {
        return FIELDS.computeIfAbsent(c, k -> {
            Map<String, Field> map = new LinkedHashMap<>();
            for (Class<?> t = k; t != RealmObject.class && t != Object.class; t = t.getSuperclass()) {
                for (Field f : t.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic()) {
                        f.setAccessible(true);
                        map.putIfAbsent(f.getName(), f);
                    }
                }
            }
            return map;
        });
    }

    /** Stored fields: everything except @LinkingObjects. */
    private static List<Field> fields(Class<?> c) {
        return STORED.computeIfAbsent(c, k -> {
            List<Field> list = new ArrayList<>();
            for (Field f : fieldMap(k).values()) {
                if (!f.isAnnotationPresent(LinkingObjects.class)) {
                    list.add(f);
                }
            }
            return list;
        });
    }

    private static Field field(Class<?> c, String name) {
        Field f = fieldMap(c).get(name);
        if (f == null) {
            throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + c.getSimpleName());
        }
        return f;
    }

    private static Field primaryKey(Class<?> c) {
        for (Field f : fieldMap(c).values()) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        throw new IllegalArgumentException(c.getSimpleName() + " has no @PrimaryKey field");
    }

    private static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field f, Object o, Object v) {
        try {
            f.set(o, v);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static long id(Object o) {
        return ((Number) get(primaryKey(o.getClass()), o)).longValue();
    }

    @SuppressWarnings("unchecked")
    private static <T> T instantiate(Class<T> c) {
        try {
            return c.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + c.getName(), e);
        }
    }

    // ---- objects ----

    private TreeMap<Long, RealmModel> table(Class<?> c) {
        return tables.computeIfAbsent(c, k -> new TreeMap<>());
    }

    private boolean isManaged(Object o) {
        return table(o.getClass()).get(id(o)) == o;
    }

    private void put(RealmModel o) {
        table(o.getClass()).put(id(o), o);
        ((RealmObject) o).store = this;
    }

    @SuppressWarnings("unchecked")
    <E extends RealmModel> List<E> all(Class<E> c) {
        return new ArrayList<>((Collection<E>) table(c).values());
    }

    <E extends RealmModel> E create(Class<E> c, long id) {
        // Neither this nor delete or upsert checks that a transaction is running. Realm throws
        // IllegalStateException for such writes outside a transaction.
        if (table(c).containsKey(id)) {
            throw new IllegalArgumentException("Primary key value already exists: " + id);
        }
        E o = instantiate(c);
        set(primaryKey(c), o, id);
        put(o);
        return o;
    }

    /** Deletes the object; removes it from every stored list and nulls every link to it. */
    void delete(RealmModel target) {
        TreeMap<Long, RealmModel> own = table(target.getClass());
        if (own.get(id(target)) == target) {
            own.remove(id(target));
        }
        for (TreeMap<Long, RealmModel> table : tables.values()) {
            for (RealmModel o : table.values()) {
                for (Field f : fields(o.getClass())) {
                    Object v = get(f, o);
                    if (v == target) {
                        set(f, o, null);
                    } else if (v instanceof RealmList) {
                        ((RealmList<?>) v).removeIf(e -> e == target);
                    }
                }
            }
        }
        ((RealmObject) target).store = null;
    }

    /** Managed: returned as is. Unmanaged: inserted or written over the stored object with the same key; links are upserted too. */
    @SuppressWarnings("unchecked")
    <E> E upsert(E o, IdentityHashMap<Object, Object> done) {
        if (isManaged(o)) {
            return o;
        }
        if (done.containsKey(o)) {
            return (E) done.get(o);
        }
        Class<?> c = o.getClass();
        E target = (E) table(c).get(id(o));
        if (target == null) {
            target = (E) instantiate(c);
            set(primaryKey(c), target, id(o));
            put((RealmModel) target);
        }
        done.put(o, target);
        for (Field f : fields(c)) {
            Object v = get(f, o);
            if (v instanceof RealmModel) {
                v = upsert(v, done);
            } else if (v instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object e : (RealmList<?>) v) {
                    list.add(upsert(e, done));
                }
                v = list;
            }
            set(f, target, v);
        }
        return target;
    }

    /** Deep copies into plain instances; one identity cache keeps shared references and cycles. */
    @SuppressWarnings("unchecked")
    <E> List<E> detach(Iterable<E> roots) {
        // Unmanaged roots are copied too, while Realm's copyFromRealm throws
        // IllegalArgumentException for an object that is not managed.
        IdentityHashMap<Object, Object> copies = new IdentityHashMap<>();
        ArrayDeque<Object> pending = new ArrayDeque<>();
        List<E> result = new ArrayList<>();
        for (E root : roots) {
            result.add((E) copyOf(root, copies, pending));
        }
        while (!pending.isEmpty()) {
            Object source = pending.poll();
            Object copy = copies.get(source);
            for (Field f : fields(source.getClass())) {
                Object v = get(f, source);
                if (v instanceof RealmModel) {
                    v = copyOf(v, copies, pending);
                } else if (v instanceof RealmList) {
                    RealmList<Object> list = new RealmList<>();
                    for (Object e : (RealmList<?>) v) {
                        list.add(copyOf(e, copies, pending));
                    }
                    v = list;
                } else if (v instanceof Date) {
                    v = new Date(((Date) v).getTime());
                }
                set(f, copy, v);
            }
        }
        return result;
    }

    private static Object copyOf(Object source, IdentityHashMap<Object, Object> copies, ArrayDeque<Object> pending) {
        Object copy = copies.get(source);
        if (copy == null) {
            copy = instantiate(source.getClass());
            copies.put(source, copy);
            pending.add(source);
        }
        return copy;
    }

    // ---- query support ----

    /**
     * Values at the end of a dotted path. Lists met before the last segment are expanded (ANY); a
     * null link yields null; a @LinkingObjects field yields the objects linking here.
     */
    List<Object> values(Object root, String[] path) {
        List<Object> current = new ArrayList<>();
        current.add(root);
        for (int i = 0; i < path.length; i++) {
            boolean last = i == path.length - 1;
            List<Object> next = new ArrayList<>();
            for (Object o : current) {
                if (o == null) {
                    next.add(null);
                    continue;
                }
                Field f = field(o.getClass(), path[i]);
                Object v = f.isAnnotationPresent(LinkingObjects.class) ? linking(o, f) : get(f, o);
                if (!last && v instanceof Collection) {
                    next.addAll((Collection<?>) v);
                } else {
                    next.add(v);
                }
            }
            current = next;
        }
        return current;
    }

    private List<Object> linking(Object target, Field f) {
        Class<?> source = (Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
        Field link = field(source, f.getAnnotation(LinkingObjects.class).value());
        List<Object> result = new ArrayList<>();
        for (RealmModel o : table(source).values()) {
            Object v = get(link, o);
            if (v == target || (v instanceof RealmList && ((RealmList<?>) v).stream().anyMatch(e -> e == target))) {
                result.add(o);
            }
        }
        return result;
    }

    // ---- file format ----

    private static final byte NULL = 0, LONG = 1, BOOLEAN = 2, STRING = 3, DATE = 4, LINK = 5, LIST = 6;

    private byte[] serialize() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeUTF(HEADER);
            out.writeLong(schemaVersion);
            TreeMap<String, TreeMap<Long, RealmModel>> byName = new TreeMap<>();
            for (Map.Entry<Class<?>, TreeMap<Long, RealmModel>> e : tables.entrySet()) {
                byName.put(e.getKey().getName(), e.getValue());
            }
            out.writeInt(byName.size());
            for (Map.Entry<String, TreeMap<Long, RealmModel>> e : byName.entrySet()) {
                out.writeUTF(e.getKey());
                out.writeInt(e.getValue().size());
                for (RealmModel o : e.getValue().values()) {
                    List<Field> fields = fields(o.getClass());
                    out.writeInt(fields.size());
                    for (Field f : fields) {
                        out.writeUTF(f.getName());
                        writeValue(out, get(f, o));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    private static void writeValue(DataOutputStream out, Object v) throws IOException {
        if (v == null) {
            out.writeByte(NULL);
        } else if (v instanceof Long) {
            out.writeByte(LONG);
            out.writeLong((Long) v);
        } else if (v instanceof Boolean) {
            out.writeByte(BOOLEAN);
            out.writeBoolean((Boolean) v);
        } else if (v instanceof String) {
            byte[] utf8 = ((String) v).getBytes(StandardCharsets.UTF_8);
            out.writeByte(STRING);
            out.writeInt(utf8.length);
            out.write(utf8);
        } else if (v instanceof Date) {
            out.writeByte(DATE);
            out.writeLong(((Date) v).getTime());
        } else if (v instanceof RealmModel) {
            out.writeByte(LINK);
            out.writeUTF(v.getClass().getName());
            out.writeLong(id(v));
        } else if (v instanceof RealmList) {
            out.writeByte(LIST);
            out.writeInt(((RealmList<?>) v).size());
            for (Object e : (RealmList<?>) v) {
                out.writeUTF(e.getClass().getName());
                out.writeLong(id(e));
            }
        } else {
            // Only Long, Boolean, String, Date, links and lists can be written. A field of another
            // type that Realm stores, such as int or double, makes every commit throw.
            throw new IllegalArgumentException("Unsupported field type: " + v.getClass().getName());
        }
    }

    /** A link or list read from the file, resolved once all objects exist. */
    private static final class Ref {
        final String className;
        final long id;

        Ref(String className, long id) {
            this.className = className;
            this.id = id;
        }
    }

    /** Replaces the content with the given bytes. Unknown classes or fields are skipped; missing fields keep constructor defaults. */
    private void load(byte[] data) {
        tables.clear();
        List<Object[]> links = new ArrayList<>();
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(data))) {
            // Only files in this stub's own format load. A file written by Realm itself fails this
            // check, so opening it throws UncheckedIOException.
            if (!HEADER.equals(in.readUTF())) {
                throw new IOException("Not a stand-in Realm file: " + file);
            }
            schemaVersion = in.readLong();
            int classCount = in.readInt();
            for (int c = 0; c < classCount; c++) {
                Class<?> type = classFor(in.readUTF());
                int objectCount = in.readInt();
                for (int n = 0; n < objectCount; n++) {
                    RealmModel o = type == null ? null : (RealmModel) instantiate(type);
                    int fieldCount = in.readInt();
                    for (int k = 0; k < fieldCount; k++) {
                        String name = in.readUTF();
                        Object v = readValue(in);
                        // A class whose fields differ from the file's loads without complaint
                        // whatever the schema version. Realm throws RealmMigrationNeededException
                        // for such a schema change made without a migration.
                        Field f = o == null ? null : fieldMap(type).get(name);
                        if (f == null || f.isAnnotationPresent(LinkingObjects.class)) {
                            continue;
                        }
                        if (v instanceof Ref || v instanceof List) {
                            links.add(new Object[]{o, f, v});
                        } else {
                            set(f, o, v);
                        }
                    }
                    if (o != null) {
                        put(o);
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Object[] link : links) {
            Object v = link[2];
            if (v instanceof Ref) {
                v = resolve((Ref) v);
            } else {
                RealmList<Object> list = new RealmList<>();
                for (Object ref : (List<?>) v) {
                    Object e = resolve((Ref) ref);
                    if (e != null) {
                        list.add(e);
                    }
                }
                v = list;
            }
            set((Field) link[1], link[0], v);
        }
    }

    private RealmModel resolve(Ref ref) {
        Class<?> c = classFor(ref.className);
        return c == null ? null : table(c).get(ref.id);
    }

    private static Class<?> classFor(String name) {
        try {
            return Class.forName(name, false, Store.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static Object readValue(DataInputStream in) throws IOException {
        byte tag = in.readByte();
        switch (tag) {
            case NULL:
                return null;
            case LONG:
                return in.readLong();
            case BOOLEAN:
                return in.readBoolean();
            case STRING:
                byte[] utf8 = new byte[in.readInt()];
                in.readFully(utf8);
                return new String(utf8, StandardCharsets.UTF_8);
            case DATE:
                return new Date(in.readLong());
            case LINK:
                return new Ref(in.readUTF(), in.readLong());
            case LIST:
                int size = in.readInt();
                List<Ref> refs = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    refs.add(new Ref(in.readUTF(), in.readLong()));
                }
                return refs;
            default:
                throw new IOException("Bad value tag " + tag);
        }
    }
}
