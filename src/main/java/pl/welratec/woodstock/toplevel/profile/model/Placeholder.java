/*
 * Declares an empty class with no fields or methods.
 */
package pl.welratec.woodstock.toplevel.profile.model;

public class Placeholder {}
