/*
 * Declares an empty class with no fields or methods.
 */
package com.rennetia.networkhub.thebasics;

public class BarMsg {
}
