/*
 * Holds a group's name and its list of member names. The list is stored and returned by reference,
 * so the constructor, setMembers and getMembers share it with callers.
 */
package edu.illinois.mobius.core.projects.legacy;

import java.util.Vector;

public class GroupInfo {
    String _name;
Vector<String> _members;

public GroupInfo() {
    // Starts with an empty name and a new empty vector, so addGroupMember works at once.
    this("", new Vector<String>());
}

public GroupInfo(String name, Vector<String> members) {
    _name = name;
    _members = members;
}

public String getName() { return _name; }

public Vector<String> getMembers() { return _members; }

public int getNumMembers() {
    return _members.size();
}

public String getMemberName(int n) {
    return _members.elementAt(n);
}

public void setName(String name) { _name = name; }

public void setMembers(Vector<String> members) { _members = members; }

public void addGroupMember(String member) {
    _members.add(member);
}
}
