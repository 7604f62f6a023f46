// Stand-in helper for the Firebase Database/Firestore stand-ins (no registry serves those SDKs here):
// turns app objects into plain stored values (Map/List/String/Long/Double/Boolean) and back.
package com.google.firebase.standin;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BeanMapper {
    private final Class<? extends Annotation> exclude;
    private final Class<? extends Annotation> propertyName;
    /** Values kept as they are (e.g. Firestore's Timestamp). */
    private final Class<?>[] keep;

    public BeanMapper(Class<? extends Annotation> exclude, Class<? extends Annotation> propertyName, Class<?>... keep) {
        this.exclude = exclude;
        this.propertyName = propertyName;
        this.keep = keep;
    }

    /** App object -> stored value. */
    public Object toStored(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        for (Class<?> k : keep) if (k.isInstance(value)) return value;
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 9.0e15 ? (Object) (long) d : (Object) d;
        }
        if (value instanceof Number) return ((Number) value).longValue();
        // A char is stored as a one-letter string, while Firebase's own mapper refuses chars and
        // asks for strings instead.
        if (value instanceof Character) return value.toString();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object v = toStored(e.getValue());
                // Keys of any type are turned into strings with String.valueOf here, while
                // Firebase's own mapper refuses maps whose keys are not strings.
                if (v != null) out.put(String.valueOf(e.getKey()), v);
            }
            return out;
        }
        if (value instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object o : (Collection<?>) value) out.add(toStored(o));
            return out;
        }
        // Arrays of objects become lists here, while Firebase's own mapper refuses arrays and asks
        // for lists instead.
        if (value.getClass().isArray() && !value.getClass().getComponentType().isPrimitive()) {
            List<Object> out = new ArrayList<>();
            for (Object o : (Object[]) value) out.add(toStored(o));
            return out;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Class<?> c = value.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isPublic(f.getModifiers()) || Modifier.isStatic(f.getModifiers()) || f.isAnnotationPresent(exclude)) continue;
                try { putIfAbsent(out, name(f.getAnnotation(propertyName), f.getName()), toStored(f.get(value))); } catch (IllegalAccessException ignored) { }
            }
        }
        for (Method m : value.getClass().getMethods()) {
            if (Modifier.isStatic(m.getModifiers()) || m.getParameterTypes().length != 0 || m.getDeclaringClass() == Object.class) continue;
            String prop = beanName(m.getName(), m.getReturnType(), "get", "is");
            if (prop == null || m.isAnnotationPresent(exclude) || excludedField(value.getClass(), prop)) continue;
            try { putIfAbsent(out, name(m.getAnnotation(propertyName), prop), toStored(m.invoke(value))); } catch (Exception ignored) { }
        }
        return out;
    }

    /** Stored value -> instance of type (plain values, enums, maps, lists and beans). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> T fromStored(Object stored, Class<T> type) {
        if (stored == null) return null;
        if (type == Object.class || type.isInstance(stored) && !(stored instanceof Map && !Map.class.isAssignableFrom(type))) return (T) stored;
        if (type == String.class) return (T) stored.toString();
        if (stored instanceof Number) {
            Number n = (Number) stored;
            if (type == Long.class || type == long.class) return (T) (Long) n.longValue();
            if (type == Integer.class || type == int.class) return (T) (Integer) n.intValue();
            if (type == Double.class || type == double.class) return (T) (Double) n.doubleValue();
            if (type == Float.class || type == float.class) return (T) (Float) n.floatValue();
            if (type == Short.class || type == short.class) return (T) (Short) n.shortValue();
        }
        if ((type == Boolean.class || type == boolean.class) && stored instanceof Boolean) return (T) stored;
        if (type.isEnum()) return (T) Enum.valueOf((Class<Enum>) type, stored.toString());
        if (!(stored instanceof Map)) throw new IllegalArgumentException("Cannot convert " + stored.getClass().getName() + " to " + type.getName());
        Map<String, Object> map = (Map<String, Object>) stored;
        try {
            Constructor<T> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            T bean = ctor.newInstance();
            for (Map.Entry<String, Object> e : map.entrySet()) set(bean, e.getKey(), e.getValue());
            return bean;
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Class " + type.getName() + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create " + type.getName(), e);
        }
    }

    /**
     * A key that matches no setter and no field is skipped silently here, while Firebase's own
     * mapper logs a warning for such a key.
     */
    private void set(Object bean, String key, Object value) throws ReflectiveOperationException {
        for (Method m : bean.getClass().getMethods()) {
            if (m.getParameterTypes().length != 1 || m.isAnnotationPresent(exclude)) continue;
            String prop = beanName(m.getName(), void.class, "set");
            if (prop == null || !key.equals(name(m.getAnnotation(propertyName), prop))) continue;
            m.invoke(bean, convert(value, m.getParameterTypes()[0], m.getGenericParameterTypes()[0]));
            return;
        }
        for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.isAnnotationPresent(exclude)) continue;
                if (!key.equals(name(f.getAnnotation(propertyName), f.getName()))) continue;
                f.setAccessible(true);
                f.set(bean, convert(value, f.getType(), f.getGenericType()));
                return;
            }
        }
    }

    private Object convert(Object value, Class<?> raw, Type generic) {
        if (value instanceof List && (List.class.isAssignableFrom(raw) || Collection.class.isAssignableFrom(raw))) {
            Class<?> el = typeArg(generic, 0);
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) value) out.add(fromStored(o, el));
            return out;
        }
        if (value instanceof Map && Map.class.isAssignableFrom(raw)) {
            Class<?> el = typeArg(generic, 1);
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) out.put(String.valueOf(e.getKey()), fromStored(e.getValue(), el));
            return out;
        }
        return fromStored(value, raw);
    }

    private static Class<?> typeArg(Type generic, int i) {
        if (generic instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) generic).getActualTypeArguments();
            if (args.length > i && args[i] instanceof Class) return (Class<?>) args[i];
            if (args.length > i && args[i] instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) args[i]).getRawType();
        }
        return Object.class;
    }

    private boolean excludedField(Class<?> c, String prop) {
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            try { return c.getDeclaredField(prop).isAnnotationPresent(exclude); } catch (NoSuchFieldException ignored) { }
        }
        return false;
    }

    private static void putIfAbsent(Map<String, Object> out, String key, Object v) {
        if (v != null && !out.containsKey(key)) out.put(key, v);
    }

    private static String name(Annotation a, String fallback) {
        if (a == null) return fallback;
        try { return (String) a.annotationType().getMethod("value").invoke(a); } catch (Exception e) { return fallback; }
    }

    private static String beanName(String method, Class<?> returnType, String... prefixes) {
        for (String p : prefixes) {
            if (method.startsWith(p) && method.length() > p.length() && Character.isUpperCase(method.charAt(p.length()))) {
                if (p.equals("is") && returnType != boolean.class && returnType != Boolean.class) return null;
                if (p.equals("get") && returnType == void.class) return null;
                String rest = method.substring(p.length());
                if (rest.length() > 1 && Character.isUpperCase(rest.charAt(1))) return rest;
                return Character.toLowerCase(rest.charAt(0)) + rest.substring(1);
            }
        }
        return null;
    }
}
