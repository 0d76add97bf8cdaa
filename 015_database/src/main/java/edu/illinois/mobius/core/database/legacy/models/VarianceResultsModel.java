package edu.illinois.mobius.core.database.legacy.models;

public class VarianceResultsModel extends MeanResultsModel {
	// this is just a class declaration for now
	// would exist exactly the same as a mean model for now
}
