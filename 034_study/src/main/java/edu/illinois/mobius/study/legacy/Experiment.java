/*
 * Holds one experiment: a name and a map from each GV name to its value, kept as text. Looking up
 * a name with no value gives "0", and clone copies the map, so later puts on either copy leave the
 * other unchanged.
 */
package edu.illinois.mobius.study.legacy;

import java.util.Hashtable;
import java.util.Vector;

public class Experiment {
  protected String Name;
  protected Hashtable<String, String> GVValueHash;

  public Experiment(String TheExperimentName) {
    Name = TheExperimentName;
    GVValueHash = new Hashtable<String, String>();
  }

  public Object clone() {
    Experiment ret = new Experiment(Name);
    ret.GVValueHash = new Hashtable<String, String>(GVValueHash);
    return ret;
  }

  public String getName() {
    return Name;
  }

  public int getNumGV() {
    return GVValueHash.size();
  }

  public void setName(String name) {
    Name = name;
  }

  public Vector<String> getGVValueVector(Vector<String> names) {
    Vector<String> v = new Vector<String>();
    for (int n = 0; n < names.size(); n++) {
      // Names with no value read as "0", as in getGVValue (a saved null would not load back).
      v.add(getGVValue(names.elementAt(n)));
    }
    return v;
  }

  public void setGVValue(String name, String TheGVValue) {
    GVValueHash.put(name, TheGVValue);
  }

  public String getGVValue(String gvname) {
    String ret = GVValueHash.get(gvname);
    if (ret == null)
      ret = "0";
    return ret;
  }

  /**
   * Replaces every value: clears the map, then pairs names and values by index, so values needs at
   * least as many entries as names. Hashtable rejects null names or values.
   */
  public void setGVValueVector(Vector<String> names, Vector<String> values) {
    GVValueHash.clear();
    for (int n = 0; n < names.size(); n++) {
      GVValueHash.put(names.elementAt(n), values.elementAt(n));
    }
  }

  public void removeGV(String gvname) {
    GVValueHash.remove(gvname);
  }

  public void addGV(String name, String value) {
    GVValueHash.put(name, value);
  }

}
