/*
 * Drives the HUD matrix stack by reflection, so the same calls work whether the stack object
 * exposes a two-dimensional or a three-dimensional API. Each call looks up a cached set of four
 * resolved methods plus a flag for the object's runtime class. Arguments are then adapted to that
 * flag: 2D translate and scale take two floats, 3D translate gets doubles with z 0, and 3D scale
 * gets z 1 so depth is left unchanged. Any reflective failure surfaces as an
 * IllegalStateException, and callers must pair every push with a pop.
 */
package com.wellefen.client.render;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class MatrixCompat {
    private static final Map<Class<?>, Methods> CACHE = new ConcurrentHashMap<>();

    private MatrixCompat() {
    }

    static void push(Object matrices) {
        invoke(methods(matrices).push, matrices);
    }

    static void pop(Object matrices) {
        invoke(methods(matrices).pop, matrices);
    }

    static void translate(Object matrices, float x, float y) {
        Methods methods = methods(matrices);
        if (methods.twoDimensional) {
            invoke(methods.translate, matrices, x, y);
        } else {
            invoke(methods.translate, matrices, (double)x, (double)y, 0.0);
        }
    }

    static void scale(Object matrices, float x, float y) {
        Methods methods = methods(matrices);
        if (methods.twoDimensional) {
            invoke(methods.scale, matrices, x, y);
        } else {
            invoke(methods.scale, matrices, x, y, 1.0f);
        }
    }

    private static Methods methods(Object matrices) {
        // computeIfAbsent resolves each class only once. If resolve throws, no entry is stored, so
        // the next call on that class tries again.
        return CACHE.computeIfAbsent(matrices.getClass(), MatrixCompat::resolve);
    }

    // Tries the 2D matrix stack API first, then falls back to the 3D stack API.
    private static Methods resolve(Class<?> type) {
        try {
            Method push = find(type, "pushMatrix");
            Method pop = find(type, "popMatrix");
            Method translate = type.getMethod("translate", float.class, float.class);
            Method scale = type.getMethod("scale", float.class, float.class);
            return new Methods(push, pop, translate, scale, true);
        } catch (ReflectiveOperationException ignored) {
            try {
                Method push = find(type, "push");
                Method pop = find(type, "pop");
                Method translate = type.getMethod("translate", double.class, double.class, double.class);
                Method scale = type.getMethod("scale", float.class, float.class, float.class);
                return new Methods(push, pop, translate, scale, false);
            } catch (ReflectiveOperationException exception) {
                throw new IllegalStateException("Unsupported Minecraft HUD matrix stack: " + type.getName(), exception);
            }
        }
    }

    /**
     * getMethod finds only public methods, including inherited ones. setAccessible lets them be
     * invoked even when the declaring class itself is not public.
     */
    private static Method find(Class<?> type, String name) throws NoSuchMethodException {
        Method method = type.getMethod(name);
        method.setAccessible(true);
        return method;
    }

    private static void invoke(Method method, Object target, Object... args) {
        try {
            method.invoke(target, args);
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException("Failed to use Minecraft HUD matrix stack.", exception);
        }
    }

    /**
     * twoDimensional is true only when the pushMatrix branch resolved, and it decides the argument
     * shape in translate and scale.
     */
    private record Methods(Method push, Method pop, Method translate, Method scale, boolean twoDimensional) {
    }
}
