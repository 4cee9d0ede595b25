/*
 * Declares an empty Player type with no fields or methods.
 */
package com.lantezo.vipschool;

public class Player {
}
