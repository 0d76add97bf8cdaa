/*
 * User input class subtype that adds no members of its own.
 */
package edu.illinois.mobius.atomic.advise.meta.models;

public interface UserInputStringClass extends UserInputClass {

}
