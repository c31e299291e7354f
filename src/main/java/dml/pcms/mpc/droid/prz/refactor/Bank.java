/*
 * Empty base class that every IBank implementation extends; it declares no members.
 */
package dml.pcms.mpc.droid.prz.refactor;

public class Bank {
}
