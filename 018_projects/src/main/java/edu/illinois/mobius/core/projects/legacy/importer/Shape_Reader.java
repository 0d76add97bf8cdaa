package edu.illinois.mobius.core.projects.legacy.importer;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * Shape objects passed into the reader must be converted.
 */
public abstract class Shape_Reader extends Object_Reader
{
  public Shape_Reader(BufferedReader in) throws IOException {
    super(in);
  } // shape

  public Shape_Reader(BufferedReader in, float scalex, float scaley, int offsetx, int offsety, int flipy) throws IOException {
    super(in, scalex, scaley, offsetx, offsety, flipy);
  } // Shape

  public String Type() {
    return "Shape";
  } //  Type

  /**
   * Type() is "Shape" for every subclass. This method tells them apart, for example "Poly", "Rect"
   * or "Line".
   */
  public abstract String ShapeType();

} // Shape_Reader
