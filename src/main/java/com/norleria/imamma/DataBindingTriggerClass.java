/*
 * Empty class with no fields, methods or constructors of its own.
 */
package com.norleria.imamma;

public class DataBindingTriggerClass {
}
