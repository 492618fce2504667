/*
 * Reflection helpers for java.lang.reflect.Type values: find a collection's element type, compare
 * two types by structure rather than identity, reduce a type to its raw Class, and build
 * parameterized types. collectionElementType relies on TypeResolver to map a type onto Collection,
 * and typesEqual reads TypeResolver.ParameterizedTypeImpl arguments straight from its field.
 * rawType and typesEqual recurse into component types, owner types and wildcard bounds.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import java.util.Collection;

public final class GenericTypes {
    /**
     * Resolves Collection's type parameter as seen from the given type, unwraps a wildcard to its
     * first upper bound, and returns the first type argument; List<String> gives String, while a
     * raw collection gives Object.class.
     */
    public static Type collectionElementType(Type type) {
        if (Collection.class.isAssignableFrom(Collection.class)) {
            Type resolve = TypeResolver.resolve(type, Collection.class, TypeResolver.getSupertype(type, Collection.class, Collection.class));
            if (resolve instanceof WildcardType) {
                resolve = ((WildcardType) resolve).getUpperBounds()[0];
            }
            if (resolve instanceof ParameterizedType) {
                return ((ParameterizedType) resolve).getActualTypeArguments()[0];
            }
            return Object.class;
        }
        PaddingInsetsListener2.throwIllegalArgument();
        return null;
    }

    /**
     * Compares two types by structure, so separately built but equivalent types match; identical
     * references, including two nulls, return true at once.
     */
    public static boolean typesEqual(Type type, Type type2) {
        if (type == type2) {
            return true;
        }
        if (type instanceof Class) {
            // A Class and a GenericArrayType are compared through their component types, so
            // String[].class equals a generic array of String.
            if (type2 instanceof GenericArrayType) {
                return typesEqual(((Class) type).getComponentType(), ((GenericArrayType) type2).getGenericComponentType());
            }
            return type.equals(type2);
        }
        if (type instanceof ParameterizedType) {
            if (!(type2 instanceof ParameterizedType)) {
                return false;
            }
            ParameterizedType parameterizedType = (ParameterizedType) type;
            ParameterizedType parameterizedType2 = (ParameterizedType) type2;
            Type[] typeArr;
            if (parameterizedType instanceof TypeResolver.ParameterizedTypeImpl) {
                typeArr = ((TypeResolver.ParameterizedTypeImpl) parameterizedType).typeArguments;
            } else {
                typeArr = parameterizedType.getActualTypeArguments();
            }
            Type[] typeArr2;
            if (parameterizedType2 instanceof TypeResolver.ParameterizedTypeImpl) {
                typeArr2 = ((TypeResolver.ParameterizedTypeImpl) parameterizedType2).typeArguments;
            } else {
                typeArr2 = parameterizedType2.getActualTypeArguments();
            }
            // Owners are compared recursively, so two null owners match by identity; raw types are
            // compared with equals, and argument arrays with Arrays.equals, which uses each
            // element's equals.
            if (!typesEqual(parameterizedType.getOwnerType(), parameterizedType2.getOwnerType()) || !parameterizedType.getRawType().equals(parameterizedType2.getRawType()) || !Arrays.equals(typeArr, typeArr2)) {
                return false;
            }
            return true;
        }
        if (type instanceof GenericArrayType) {
            if (type2 instanceof Class) {
                return typesEqual(((Class) type2).getComponentType(), ((GenericArrayType) type).getGenericComponentType());
            }
            if (!(type2 instanceof GenericArrayType)) {
                return false;
            }
            return typesEqual(((GenericArrayType) type).getGenericComponentType(), ((GenericArrayType) type2).getGenericComponentType());
        }
        if (type instanceof WildcardType) {
            if (!(type2 instanceof WildcardType)) {
                return false;
            }
            WildcardType wildcardType = (WildcardType) type;
            WildcardType wildcardType2 = (WildcardType) type2;
            // Wildcards match only when both upper and lower bound arrays are equal element by
            // element.
            if (!Arrays.equals(wildcardType.getUpperBounds(), wildcardType2.getUpperBounds()) || !Arrays.equals(wildcardType.getLowerBounds(), wildcardType2.getLowerBounds())) {
                return false;
            }
            return true;
        }
        if (type instanceof TypeVariable) {
            if (!(type2 instanceof TypeVariable)) {
                return false;
            }
            TypeVariable typeVariable = (TypeVariable) type;
            TypeVariable typeVariable2 = (TypeVariable) type2;
            // Type variables match only when they come from the same declaring element (by
            // identity) and have the same name.
            if (typeVariable.getGenericDeclaration() != typeVariable2.getGenericDeclaration() || !typeVariable.getName().equals(typeVariable2.getName())) {
                return false;
            }
            return true;
        }
        // Any other pairing, such as a Class against a ParameterizedType, is treated as unequal.
        return false;
    }

    /**
     * Reduces a type to the Class used at runtime: a ParameterizedType gives its raw class, a type
     * variable gives Object, and a wildcard gives the raw type of its first upper bound, so "?
     * extends Number" yields Number.
     */
    public static Class<?> rawType(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            // A generic array's class is obtained by creating a zero-length array of the
            // component's raw type, so List<String>[] yields List[].class.
            return Array.newInstance(rawType(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            return Object.class;
        }
        if (type instanceof WildcardType) {
            return rawType(((WildcardType) type).getUpperBounds()[0]);
        }
        // Any other input, including null, goes to the helper with a message naming the type and
        // its class, or "null".
        PaddingInsetsListener2.throwIllegalArgumentFormatted("Expected a Class, ParameterizedType, or GenericArrayType, but <", type, "> is of type ", type == null ? "null" : type.getClass().getName());
        return null;
    }

    /**
     * Builds a parameterized type with no owner type, for example a List of String from List.class
     * and String.class.
     */
    public static TypeResolver.ParameterizedTypeImpl newParameterizedType(Class cls, Type... typeArr) {
        return new TypeResolver.ParameterizedTypeImpl(null, cls, typeArr);
    }
}
