/*
 * Empty utility class with no fields or methods.
 */
package com.fenbetor.signfamily.util;

public class ActivityAnimationUtil {
}
