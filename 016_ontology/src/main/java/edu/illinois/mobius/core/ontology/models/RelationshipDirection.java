package edu.illinois.mobius.core.ontology.models;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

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

  public static final int EITHER_VALUE = 0;

  public static final int OUTGOING_VALUE = 1;

  public static final int INCOMING_VALUE = 2;

  private static final RelationshipDirection[] VALUES_ARRAY = new RelationshipDirection[] { EITHER, OUTGOING,
      INCOMING, };

  public static final List<RelationshipDirection> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

  public static RelationshipDirection get(String literal) {
    for (int i = 0; i < VALUES_ARRAY.length; ++i) {
      RelationshipDirection result = VALUES_ARRAY[i];
      if (result.toString().equals(literal)) {
        return result;
      }
    }
    return null;
  }

  public static RelationshipDirection getByName(String name) {
    for (int i = 0; i < VALUES_ARRAY.length; ++i) {
      RelationshipDirection result = VALUES_ARRAY[i];
      if (result.getName().equals(name)) {
        return result;
      }
    }
    return null;
  }

  public static RelationshipDirection get(int value) {
    switch (value) {
      case EITHER_VALUE: return EITHER;
      case OUTGOING_VALUE: return OUTGOING;
      case INCOMING_VALUE: return INCOMING;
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
