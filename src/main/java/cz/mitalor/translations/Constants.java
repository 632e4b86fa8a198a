/*
 * Declares an empty final class with no fields or methods.
 */
package cz.mitalor.translations;

public final class Constants {
}
