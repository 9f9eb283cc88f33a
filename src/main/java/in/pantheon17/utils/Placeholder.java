/*
 * Empty package-private class with no members or behavior.
 */
package in.pantheon17.utils;

class Placeholder {
}
