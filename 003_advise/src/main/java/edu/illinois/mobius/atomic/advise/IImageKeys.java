/*
 * Plugin-relative icon paths used as image keys; as interface fields they are implicitly public
 * static final, so callers refer to them without implementing the interface.
 */
package edu.illinois.mobius.atomic.advise;

/**
 * The abstract modifier is redundant, because every interface is implicitly abstract.
 */
public abstract interface IImageKeys
{
	String ADVERSARY = "icons/license_obj.gif";
	String ADVERSARYMODEL = "icons/index_co.gif";
	String ATTACKEXECUTIONMODEL = "icons/members.gif";
	String SYSTEMRESPONSEMODEL = "icons/update.gif";
	String PROJECT = "icons/fldr_obj.gif";
	String KNOWLEDGE = "icons/knowledge.gif";
	String ACCESS = "icons/access.gif";
	String SKILL = "icons/skill.gif";
	String STEP = "icons/step.gif";
	String GOAL = "icons/goal.gif";
	String OPENEXAMPLE = "icons/debugt_obj.gif";
	String SWINGWEIGHTS = "icons/ctxhelp_context_obj.gif";
	String EVALUATION = "icons/evaluation.gif";
	String CONNECTION16 = "icons/connection_s16.gif";
	String CONNECTION24 = "icons/connection_s24.gif";
	String ERROR = "icons/error.gif";
	String SYSTEM_SV = "icons/systemSV.gif";
}
