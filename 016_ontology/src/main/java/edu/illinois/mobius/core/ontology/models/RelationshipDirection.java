package edu.illinois.mobius.core.ontology.models;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Which way a PCRelationship path step follows a relationship: either way, from source to target
 * (outgoing) or from target to source (incoming).
 * @model
 */
public enum RelationshipDirection implements Enumerator {
  EITHER(0, "Either", "Either"),

  OUTGOING(1, "Outgoing", "Outgoing"),

  INCOMING(2, "Incoming", "Incoming");

  public static RelationshipDirection get(String literal) {
    for (RelationshipDirection result : values()) {
      if (result.toString().equals(literal)) {
        return result;
      }
    }
    return null;
  }

  private final int value;

  private final String name;

  private final String literal;

  private RelationshipDirection(int value, String name, String literal) {
    this.value = value;
    this.name = name;
    this.literal = literal;
  }

  public int getValue() {
    return value;
  }

  public String getName() {
    return name;
  }

  public String getLiteral() {
    return literal;
  }

  @Override
  public String toString() {
    return literal;
  }

} // RelationshipDirection
