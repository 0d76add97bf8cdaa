/*
 * Holds shared string constants, each a relative path to a GIF icon under icons/, so callers can
 * name an image by its constant instead of repeating the path.
 */
package edu.illinois.mobius.core.projects;

public interface IImageKeys {
    // image paths
    public static final String ADVERSARY = "icons/license_obj.gif";
    public static final String ADVERSARYMODEL = "icons/index_co.gif";
    public static final String ATTACKEXECUTIONMODEL = "icons/members.gif";
    public static final String SYSTEMRESPONSEMODEL = "icons/update.gif";
    public static final String PROJECT = "icons/fldr_obj.gif";
    public static final String KNOWLEDGE = "icons/methpub_obj.gif";
    public static final String ACCESS = "icons/methpri_obj.gif";
    public static final String SKILL = "icons/methdef_obj.gif";
    public static final String STEP = "icons/methpro_obj.gif";
    /**
     * GOAL and EVALUATION are the only values named after their own key; every other key maps to a
     * differently named generic icon file.
     */
    public static final String GOAL = "icons/goal.gif";
    public static final String OPENEXAMPLE = "icons/debugt_obj.gif";
    public static final String SWINGWEIGHTS = "icons/ctxhelp_context_obj.gif";
    public static final String EVALUATION = "icons/evaluation.gif";
}
