/*
 * Copies bean-style properties by reflection, either from an object's public getters to matching
 * setters, or from a Map's entries to a target's setters with type conversion. Each public entry
 * point without IgnoringEmpty delegates to its IgnoringEmpty variant with ignoreEmpty true, so
 * null values and empty strings are skipped and never overwrite the target. Matching is by name
 * only, using the text after get or set, and Map keys are also tried in lower-case forms. The two
 * static formatters are used only to turn digit strings into Date properties.
 */
package com.fenbetor.signfamily.util;

import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class BeanUtil {

	/**
	 * Used for 14-digit Map values bound to Date setters, e.g. 20240305143000.
	 */
	static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyyMMddHHmmss");
	/**
	 * Used for 8-digit Map values bound to Date setters, e.g. 20240305.
	 */
	static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
	/**
	 * 从 source 中复制属性到 target， 相同的意思为 source 和 target 中的参数必须相同，否则无赋值
	 * 
	 * @param source
	 *            已经赋值的对象
	 * @param target
	 *            要赋值的对象
	 */
	public static void copyProperties(Object source, Object target) {
		copyPropertiesIgnoringEmpty(source, target, true);
	}

	/**
	 * 从 source 中复制属性到 target， 相同的意思为 source 和 target 中的参数必须相同，否则无赋值
	 * 
	 * @param source
	 *            已经赋值的对象
	 * @param target
	 *            要赋值的对象
	 * @param ignoreEmpty
	 *            是否忽略空值
	 */
	public static void copyPropertiesIgnoringEmpty(Object source,
			Object target, boolean ignoreEmpty) {
		try {
			// getMethods returns public methods, including inherited ones, in no fixed order.
			for (Method getter : source.getClass().getMethods()) { // 返回 public 方法
				// 对即将要进行反射调用的方法进行过滤
				if (getter.getDeclaringClass() == Object.class) {
					// Skips getClass, the only Object method starting with get.
					continue;
				}

				// 没有以 get 开头的方法
				if (getter.getName().startsWith("get") == false) {
					continue;
				}

				Object value;
				try {
					// A getter that takes parameters throws IllegalArgumentException here and is
					// skipped; an exception thrown inside a getter becomes
					// InvocationTargetException instead and ends the whole copy at the outer
					// catch.
					value = getter.invoke(source);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
					continue;
				}
				// 如果需要忽略空值
				if (ignoreEmpty && (value == null || (value instanceof String && value.toString().length() == 0))) {
					// With ignoreEmpty, null and zero-length strings leave the target's value
					// untouched; other empty values, such as empty collections, are still copied.
					continue;
				}

				// 从 target 中找到相应的 setter 方法
				for (Method setter : target.getClass().getMethods()) {
					// 对即将要进行反射调用的方法进行过滤
					if (setter.getDeclaringClass() == Object.class) {
						continue;
					}

					// 没有以 set 开头的方法
					if (setter.getName().startsWith("set") == false) {
						continue;
					}

					// set 与 get 一样
					if (setter.getName().substring(3)
							.equals(getter.getName().substring(3))) {
						// getName pairs with setName; if the matching setter has the wrong
						// parameter type, invoke fails and the error is printed, and the break
						// means no other overload is tried.
						try {
							setter.invoke(target, value);
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						}
						break;
					}
				}
			}
		} catch (NumberFormatException e) {
			// Exceptions reaching here stop the loop, so properties after the failing one are not
			// copied; nothing is rethrown.
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 从 source 中复制属性到 target， 相同的意思为 source 和 target 中的参数必须相同，否则无赋值
	 * 
	 * @param source
	 *            已经赋值的Map
	 * @param target
	 *            要赋值的对象， 此对象应该要有以 set 开头的方法
	 */
	public static void populateFromMap(Map source, Object target) {
		populateFromMapIgnoringEmpty(source, target, true);
	}

	/**
	 * 从 source 中复制属性到 target， 相同的意思为 source 和 target 中的参数必须相同，否则无赋值
	 * 
	 * @param source
	 *            已经赋值的Map
	 * @param target
	 *            要赋值的对象， 此对象应该要有以 set 开头的方法
	 * @param ignoreEmpty
	 *            是否忽略空值
	 */
	public static void populateFromMapIgnoringEmpty(Map source, Object target,
			boolean ignoreEmpty) {
		try {
			// The loop runs over the target's setters, so map entries with no matching setter are
			// ignored.
			for (Method setter : target.getClass().getMethods()) {
				// 对即将要进行反射调用的方法进行过滤
				if (setter.getDeclaringClass() == Object.class) {
					continue;
				}

				// 没有以 set 开头的方法
				if (setter.getName().startsWith("set") == false) {
					continue;
				}

				// Keys are tried in order: the setter suffix as is (UserName for setUserName), all
				// lower case (username), then with only the first letter lowered (userName); if
				// none exists, the setter is skipped.
				String parameter1 = setter.getName().substring(3);
				if (source.containsKey(parameter1)) {
					// 如果需要忽略空值
					if (ignoreEmpty
							&& (source.get(parameter1) == null || (source
									.get(parameter1) instanceof String && source
									.get(parameter1).toString().length() == 0))) {
						continue;
					}
				} else if (source.containsKey(parameter1.toLowerCase())) {
					// 如果需要忽略空值
					if (ignoreEmpty
							&& (source.get(parameter1.toLowerCase()) == null || (source
									.get(parameter1.toLowerCase()) instanceof String && source
									.get(parameter1.toLowerCase()).toString()
									.length() == 0))) {
						continue;
					}
					// parameter1 now holds the key actually found, so the conversion steps below
					// read the same entry.
					parameter1 = parameter1.toLowerCase();
				} else {
					String str0 = parameter1.substring(0, 1);
					String str1 = str0.toLowerCase();
					String str2 = parameter1.substring(1, parameter1.length());
					parameter1 = new StringBuffer(str1).append(str2).toString();
					if (source.containsKey(parameter1) == true) {
						// 如果需要忽略空值
						if (ignoreEmpty 
								&& (source.get(parameter1) == null || (source.get(parameter1) instanceof String 
										&& source.get(parameter1).toString().length() == 0))) {
							continue;
						}
					} else {
						continue;
					}
				}

				// Reached only when ignoreEmpty is false; a null passed to a primitive parameter
				// fails inside invoke and is printed.
				if(source.get(parameter1) == null){
					try{
						setter.invoke(target, source.get(parameter1));
					}catch (Exception e){
						e.printStackTrace();
					}
				}
				//如果目标类型与数据类型一致，直接赋值
				else if(setter.getParameterTypes()[0].equals(source.get(parameter1).getClass())){
					// Needs an exact class match, so a boxed Integer for an int setter fails this
					// test and reaches the final branch, where reflection unboxes it; an exception
					// thrown by the setter here isn't caught locally and ends the loop.
					setter.invoke(target, source.get(parameter1));
				}
				//目标类型是日期型
				else if(setter.getParameterTypes()[0].equals(Date.class) 
						&& TextUtils.isDigitsOnly(source.get(parameter1).toString())){
					// Digit strings become dates by length: 13 digits are epoch milliseconds, 14
					// are yyyyMMddHHmmss, 8 are yyyyMMdd; any other length sets nothing, and parse
					// failures are dropped silently.
					if(source.get(parameter1).toString().length() == 13){
						setter.invoke(target, new Date(Long.parseLong(source.get(parameter1).toString())));
					}else if(source.get(parameter1).toString().length() == 14){
						try {
							setter.invoke(target, dateTimeFormat.parse(source.get(parameter1).toString()));
						} catch (ParseException e) {
						}
				
					}else if(source.get(parameter1).toString().length() == 8){
						try {
							setter.invoke(target, dateFormat.parse(source.get(parameter1).toString()));
						} catch (ParseException e) {
						}
				}
				//目标类型是 int
				}else if(setter.getParameterTypes()[0].equals(Integer.class)
						|| (setter.getParameterTypes()[0].equals(int.class) && source.get(parameter1) instanceof String)){
					// isDigitsOnly rejects signs and decimal points, so "-5" or "3.0" leaves the
					// property unset; a digit string too large for int throws
					// NumberFormatException, which is printed.
					if(TextUtils.isDigitsOnly(source.get(parameter1).toString())){
						try{
							setter.invoke(target, Integer.parseInt(source.get(parameter1).toString()));
						}catch (NumberFormatException e){
							e.printStackTrace();
						}
					}
				}
				//目标类型是 long
				else if(setter.getParameterTypes()[0].equals(Long.class)
						|| (setter.getParameterTypes()[0].equals(long.class) && source.get(parameter1) instanceof String)){
					if(TextUtils.isDigitsOnly(source.get(parameter1).toString())){
						try{
							setter.invoke(target, Long.parseLong(source.get(parameter1).toString()));
						}catch (NumberFormatException e){
							e.printStackTrace();
						}
					}
				}
				//目标类型是 float
				else if(setter.getParameterTypes()[0].equals(Float.class)
						|| (setter.getParameterTypes()[0].equals(float.class) && source.get(parameter1) instanceof String)){
					// Unlike the integer branches there is no digit check, so "-1.5" converts;
					// text that doesn't parse is printed and the property is left unset.
					try{
						setter.invoke(target, Float.parseFloat(source.get(parameter1).toString()));
					}catch (NumberFormatException e){
						e.printStackTrace();
					}
				}
				//目标类型是 double
				else if(setter.getParameterTypes()[0].equals(Double.class)
						|| (setter.getParameterTypes()[0].equals(double.class) && source.get(parameter1) instanceof String)){
					try{
						setter.invoke(target, Double.parseDouble(source.get(parameter1).toString()));
					}catch (NumberFormatException e){
						e.printStackTrace();
					}
				}else{
					try{
						// Any other pairing is passed unconverted; a type mismatch fails inside
						// invoke and is printed.
						setter.invoke(target, source.get(parameter1));
					}catch (Exception e){
						e.printStackTrace();
					}
				}
				
				
			}
		} catch (NumberFormatException e) {
			// Reaching any of these handlers ends processing and leaves later setters unassigned.
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}
}
