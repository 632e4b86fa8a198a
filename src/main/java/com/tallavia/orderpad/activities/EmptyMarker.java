/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.tallavia.orderpad.activities;

class EmptyMarker
{
}
