/*
 * Reads and assigns values along dotted paths of field names and method calls, using reflection.
 * The nested Cache class keeps per-class lookups in static maps that every caller shares. On a
 * cache miss it walks the class and then each superclass through Util.incursive, using a small
 * handler object that ends the walk by returning null once it finds the member. tryGet resolves
 * the path one segment at a time, reading a field or calling a method at each step. The set
 * overloads resolve everything before the last dot, then assign the last segment as a field.
 */
package com.zaldetec.office.util;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Reflector {
	public static class Cache {
		/**
		 * Maps class to field name to field. A name that no class in the chain declares is cached
		 * as null, which the next lookup treats as a miss and scans for again.
		 */
		private static HashMap<Type, HashMap<String, Field>> fieldMap = new HashMap<>();
		/**
		 * Maps class to method name to a parameter-type key. A cached method is found again only
		 * when the new ClassesMatcher key equals the stored one under its equals and hashCode.
		 */
		private static HashMap<Type, HashMap<String, HashMap<ClassesMatcher, java.lang.reflect.Method>>> methodMap = new HashMap<>();
		private static HashMap<Type, List<Field>> fieldsMap = new HashMap<>();
		private static HashMap<Type, List<java.lang.reflect.Method>> methodsMap = new HashMap<>();

		/**
		 * Throws NoSuchFieldException when neither objType nor any superclass declares the name. A
		 * found field has been made accessible, so private fields can be read and written.
		 */
		public static Field getField(Class<?> objType, String fieldName) throws NoSuchFieldException {
			HashMap<String, Field> hMap = fieldMap.get(objType);
			if (hMap == null) {
				hMap = new HashMap<String, Field>();
				fieldMap.put(objType, hMap);
			}

			Field field = hMap.get(fieldName);
			if (field == null) {
				// 递归父类获取继承的字段
				ErgodicSuperField ergodicSuperField = new ErgodicSuperField(fieldName);
				// The walk starts at objType itself, so a field declared there hides a superclass
				// field of the same name.
				Util.incursive(objType, Reflector.judgeNotObjectClass, ergodicSuperField);
				field = ergodicSuperField.field;

				hMap.put(fieldName, field);
			}

			if (field == null)
				throw new NoSuchFieldException();

			return field;
		}

		/**
		 * Unlike getField, this returns null instead of throwing when nothing in the chain
		 * declares the method. Parameter types must match classesMatcher.classes exactly, as
		 * getDeclaredMethod does not match by assignability.
		 */
		public static java.lang.reflect.Method getMethod(Class<?> objType, String methodName,
				ClassesMatcher classesMatcher) {
			HashMap<String, HashMap<ClassesMatcher, java.lang.reflect.Method>> h1 = methodMap.get(objType);
			if (h1 == null) {
				h1 = new HashMap<String, HashMap<ClassesMatcher, java.lang.reflect.Method>>();
				methodMap.put(objType, h1);
			}

			HashMap<ClassesMatcher, java.lang.reflect.Method> h2 = h1.get(methodName);
			if (h2 == null) {
				h2 = new HashMap<ClassesMatcher, java.lang.reflect.Method>();
				h1.put(methodName, h2);
			}

			java.lang.reflect.Method method = h2.get(classesMatcher);
			if (method == null) {
				// 递归父类获取继承的方法
				ErgodicSuperMethod ergodicSuperMethod = new ErgodicSuperMethod(methodName, classesMatcher.classes);
				Util.incursive(objType, Reflector.judgeNotObjectClass, ergodicSuperMethod);
				method = ergodicSuperMethod.method;

				h2.put(classesMatcher, method);
			}

			return method;
		}

		/**
		 * Collects objType's declared fields first, then those of each superclass up to Object.
		 * Private and static fields are included, and none is made accessible. The cached list
		 * itself is returned, so changing it changes what later calls get.
		 */
		public static List<Field> getFieldList(Class<?> objType) {
			List<Field> fieldList = fieldsMap.get(objType);
			if (fieldList == null) {
				fieldList = new ArrayList<Field>();

				final List<Field> tmpFieldList = fieldList;
				Util.incursive(objType, Reflector.judgeNotObjectClass, new Method.Func1<Class<?>, Class<?>>() {
					@Override
					public Class<?> invoke(Class<?> type) {
						Field[] fields = type.getDeclaredFields();
						for (int i = 0; i < fields.length; i++)
							tmpFieldList.add(fields[i]);

						return type.getSuperclass();
					}
				});

				fieldsMap.put(objType, fieldList);
			}

			return fieldList;
		}

		public static List<java.lang.reflect.Method> getMethodList(Class<?> objType) {
			List<java.lang.reflect.Method> methodList = methodsMap.get(objType);
			if (methodList == null) {
				methodList = new ArrayList<java.lang.reflect.Method>();

				final List<java.lang.reflect.Method> tmpMethodList = methodList;
				Util.incursive(objType, Reflector.judgeNotObjectClass, new Method.Func1<Class<?>, Class<?>>() {
					@Override
					public Class<?> invoke(Class<?> type) {
						java.lang.reflect.Method[] methods = type.getDeclaredMethods();
						for (int i = 0; i < methods.length; i++)
							tmpMethodList.add(methods[i]);

						return type.getSuperclass();
					}
				});

				methodsMap.put(objType, methodList);
			}

			return methodList;
		}

		/**
		 * Works as an Util.incursive handler. Returning null stops the walk with field set, and
		 * returning the superclass moves on. After a full miss, field stays null.
		 */
		public static class ErgodicSuperField implements Method.Func1<Class<?>, Class<?>> {
			public String name;
			public Field field;

			public ErgodicSuperField(String name) {
				this.name = name;
			}

			@Override
			public Class<?> invoke(Class<?> type) {
				try {
					field = type.getDeclaredField(name);
					field.setAccessible(true);
					return null;
				} catch (NoSuchFieldException e) {
					// 当前类没有该字段，继续查找父类
				}

				return type.getSuperclass();
			}
		}

		/**
		 * Follows the same protocol for methods. A SecurityException is handled like a missing
		 * method, so the walk goes on to the superclass.
		 */
		public static class ErgodicSuperMethod implements Method.Func1<Class<?>, Class<?>> {
			public String name;
			public Class<?>[] methodClasses;
			public java.lang.reflect.Method method;

			public ErgodicSuperMethod(String name, Class<?>[] methodClasses) {
				this.name = name;
				this.methodClasses = methodClasses;
			}

			@Override
			public Class<?> invoke(Class<?> type) {
				try {
					method = type.getDeclaredMethod(name, methodClasses);
					method.setAccessible(true);
					return null;
				} catch (SecurityException | NoSuchMethodException e) {
					// 当前类没有该方法，继续查找父类
				}

				return type.getSuperclass();
			}
		}
	}

	/**
	 * Accepts every non-null class, so walks visit Object itself and end at its null superclass.
	 */
	public static Method.Func1<Class<?>, Boolean> judgeNotObjectClass = new Method.Func1<Class<?>, Boolean>() {
		@Override
		public Boolean invoke(Class<?> type) {
			return type != null;
		}
	};

	/**
	 * Returns null both when the path ends at a null value and when a step fails, so callers
	 * cannot tell the two apart.
	 */
	public static Object get(Object obj, String path) {
		try {
			return tryGet(obj, path);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			// No such method in the chain, or a null value before the last segment.
			e.printStackTrace();
		}

		return null;
	}

	public static Object tryGet(Object obj, String path)
			throws IllegalArgumentException, IllegalAccessException, InvocationTargetException, NoSuchFieldException {
		return tryGet(obj, path, null, null);
	}

	// 路径各段为字段名或 方法名({0},{1})，花括号内的数字是 values/classes 的下标
	public static Object tryGet(Object obj, String path, Object[] values, Class<?>[] classes)
			throws IllegalArgumentException, IllegalAccessException, InvocationTargetException, NoSuchFieldException {
		// Matches each run of digits inside braces, for example "1" in "{1}", without the braces
		// themselves.
		Pattern indexPattern = Pattern.compile("(?<=\\{)\\d+(?=\\})");

		// Splitting on every dot means an argument list cannot contain a dot. A null value before
		// any segment throws NullPointerException at getClass.
		for (String sname : path.split("\\.")) {
			Class<?> objType = obj.getClass();

			String name = sname;
			int parenIndex = sname.indexOf('(');
			if (parenIndex != -1) {
				name = sname.substring(0, parenIndex);

				ArrayList<Object> methodValueList = new ArrayList<>();
				ArrayList<Class<?>> methodClassList = new ArrayList<>();

				Matcher matcher = indexPattern.matcher(sname);
				// Example: "find({1},{0})" with values {v0, v1} and classes {C0, C1} looks up
				// find(C1, C0) and calls it with (v1, v0). "size()" has no digits, so it calls a
				// no-argument method. values and classes must be non-null and cover every index
				// used.
				while (matcher.find()) {
					int index = Integer.parseInt(matcher.group());
					methodValueList.add(values[index]);
					methodClassList.add(classes[index]);
				}

				int iParamsCount = methodValueList.size();
				Class<?>[] methodClasses = new Class<?>[iParamsCount];
				methodClassList.toArray(methodClasses);

				java.lang.reflect.Method method = Cache.getMethod(objType, name, new ClassesMatcher(methodClasses));
				// When no method matched, method is null, so this throws NullPointerException,
				// which get catches.
				obj = method.invoke(obj, methodValueList.toArray());
			} else {
				Field field = Cache.getField(objType, name);
				obj = field.get(obj);
			}
		}

		return obj;
	}

	/**
	 * The last dot splits the path. The prefix is read with get, and the last segment is the
	 * field set on the result. Errors are printed, not thrown.
	 */
	public static void set(Object targetObject, Object setObject, String path) {
		try {
			Object obj = targetObject;
			String pathName = path;

			// Example: "a.b.c" reads a.b, then assigns field c on that object. A path without a
			// dot assigns a field of targetObject directly.
			int lastIndex = pathName.lastIndexOf(".");
			if (lastIndex != -1) {
				obj = get(obj, pathName.substring(0, lastIndex));
				pathName = pathName.substring(lastIndex + 1);
			}

			Field field = Cache.getField(obj.getClass(), pathName);
			field.set(obj, setObject);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			// The prefix gave no object to set the field on.
			e.printStackTrace();
		}
	}

	/**
	 * Splits the path like the three-argument set, but the prefix may contain method calls whose
	 * {n} arguments come from values and classes. Every failure reaches the caller instead of
	 * being printed. The last segment is always assigned as a field.
	 */
	public static void set(Object targetObject, Object setObject, String path, Object[] values, Class<?>[] classes)
			throws SecurityException, NoSuchMethodException, IllegalArgumentException, IllegalAccessException,
			NoSuchFieldException, InvocationTargetException {
		Object obj = targetObject;
		String pathName = path;

		int lastIndex = pathName.lastIndexOf(".");
		if (lastIndex != -1) {
			obj = tryGet(obj, pathName.substring(0, lastIndex), values, classes);
			pathName = pathName.substring(lastIndex + 1);
		}

		Field field = Cache.getField(obj.getClass(), pathName);
		field.set(obj, setObject);
	}

	/**
	 * Compares fully qualified names. It returns true when c itself has the name, or any interface
	 * it implements or extends (searched recursively), or any superclass does. Example: ArrayList
	 * with "java.util.Collection" is true, because ArrayList implements List, which extends
	 * Collection.
	 */
	public static boolean isInterface(Class<?> c, String szInterface) {
		Class<?>[] face = c.getInterfaces();
		if (c.getName().equals(szInterface)) {
			return true;
		}
		for (int i = 0; i < face.length; i++) {
			if (isInterface(face[i], szInterface)) {
				return true;
			}
		}
		if (c.getSuperclass() != null) {
			return isInterface(c.getSuperclass(), szInterface);
		}

		return false;
	}
}
