/*
 * Wraps a SadlServerMDImpl handle in an EMF model object that also stores the settings used to
 * build it (server version, model folder, knowledge-base identifier and root URI) and a list of
 * comment strings. Call init, or setSadlServer, before anything else: the handle starts null, and
 * most other methods either forward to it or build query text, run it through query, and copy
 * column 0 of each result row into a fresh EList. Literal and relationship triple writes go
 * through the private addTriple and deleteTriple, and attribute updates pair a delete with
 * addOrRestore so that a failed add puts the old literal back. The reflective eGet, eSet, eUnset
 * and eIsSet map this class's feature IDs onto the same fields the typed accessors use and hand
 * any other ID to the superclass.
 */
package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMetaPackage;
import edu.illinois.mobius.atomic.advise.meta.models.AdviseMetaSADLServer;
import edu.illinois.mobius.atomic.advise.meta.utils.InvalidConfigurationException;
import edu.illinois.mobius.atomic.advise.meta.utils.QueryFailureException;
import edu.illinois.mobius.core.projects.models.Distribution;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.util.Collection;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;

import unnamed.ConfigurationException;
import unnamed.InvalidNameException;
import unnamed.ReasonerNotFoundException;
import unnamed.ResultSet;
import unnamed.SadlServerMDImpl;
import unnamed.SessionNotFoundException;
import unnamed.TripleNotFoundException;

public class AdviseMetaSADLServerImpl extends AdviseMetaOntologyImpl implements AdviseMetaSADLServer {

   /**
    * Static, so it switches diagnostics for every instance at once; all console prints and most
    * log lines in this class are guarded by it, the one exception being the final info line in
    * init.
    */
   private static boolean DEBUG = false;
   
   /**
    * The default value of the '{@link #getServerVersion() <em>Server Version</em>}' attribute.
    * @see #getServerVersion()
    */
   protected static String SERVER_VERSION_EDEFAULT = null;

   /**
    * The cached value of the '{@link #getServerVersion() <em>Server Version</em>}' attribute.
    * @see #getServerVersion()
    */
   protected String serverVersion = SERVER_VERSION_EDEFAULT;

   /**
    * The default value of the '{@link #getModelFolder() <em>Model Folder</em>}' attribute.
    * @see #getModelFolder()
    */
   protected static String MODEL_FOLDER_EDEFAULT = null;

   /**
    * The cached value of the '{@link #getModelFolder() <em>Model Folder</em>}' attribute.
    * @see #getModelFolder()
    */
   protected String modelFolder = MODEL_FOLDER_EDEFAULT;

   /**
    * The cached value of the '{@link #getComments() <em>Comments</em>}' attribute list.
    * @see #getComments()
    */
   protected EList<String> comments;

   /**
    * The default value of the '{@link #getKbIdentifier() <em>Kb Identifier</em>}' attribute.
    * @see #getKbIdentifier()
    */
   protected static String KB_IDENTIFIER_EDEFAULT = null;

   /**
    * The cached value of the '{@link #getKbIdentifier() <em>Kb Identifier</em>}' attribute.
    * @see #getKbIdentifier()
    */
   protected String kbIdentifier = KB_IDENTIFIER_EDEFAULT;

   /**
    * The default value of the '{@link #getKbRootUri() <em>Kb Root Uri</em>}' attribute.
    * @see #getKbRootUri()
    */
   protected static String KB_ROOT_URI_EDEFAULT = null;

   /**
    * The cached value of the '{@link #getKbRootUri() <em>Kb Root Uri</em>}' attribute.
    * @see #getKbRootUri()
    */
   protected String kbRootUri = KB_ROOT_URI_EDEFAULT;

   /**
    * The default value of the '{@link #getSadlServer() <em>Sadl Server</em>}' attribute.
    * @see #getSadlServer()
    */
   protected static SadlServerMDImpl SADL_SERVER_EDEFAULT = null;

   /**
    * The cached value of the '{@link #getSadlServer() <em>Sadl Server</em>}' attribute.
    * @see #getSadlServer()
    */
   protected SadlServerMDImpl sadlServer = SADL_SERVER_EDEFAULT;

   /**
    * Leaves every attribute at its default, including a null server handle, so init or
    * setSadlServer has to run before any query or update.
    */
   protected AdviseMetaSADLServerImpl() {
      super();
   }

   @Override
   protected EClass eStaticClass() {
      return AdviseMetaPackage.Literals.ADVISE_META_SADL_SERVER;
   }

   public String getServerVersion() {
      return serverVersion;
   }

   /**
    * Each setter in this class keeps the old value so the SET notification can carry both old and
    * new; the notification is built only when eNotificationRequired reports listeners, and it is
    * sent even when the new value equals the old one, because no comparison is made.
    */
   public void setServerVersion(String newServerVersion) {
      String oldServerVersion = serverVersion;
      serverVersion = newServerVersion;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, AdviseMetaPackage.ADVISE_META_SADL_SERVER__SERVER_VERSION, oldServerVersion, serverVersion));
   }

   public String getModelFolder() {
      return modelFolder;
   }

   public void setModelFolder(String newModelFolder) {
      String oldModelFolder = modelFolder;
      modelFolder = newModelFolder;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, AdviseMetaPackage.ADVISE_META_SADL_SERVER__MODEL_FOLDER, oldModelFolder, modelFolder));
   }

   /**
    * Created lazily on first access; the list is bound to this object and the COMMENTS feature ID,
    * so changes to it are reported as changes of that feature.
    */
   public EList<String> getComments() {
      if (comments == null) {
         comments = new EDataTypeEList<String>(String.class, this, AdviseMetaPackage.ADVISE_META_SADL_SERVER__COMMENTS);
      }
      return comments;
   }

   public String getKbIdentifier() {
      return kbIdentifier;
   }

   public void setKbIdentifier(String newKbIdentifier) {
      String oldKbIdentifier = kbIdentifier;
      kbIdentifier = newKbIdentifier;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, AdviseMetaPackage.ADVISE_META_SADL_SERVER__KB_IDENTIFIER, oldKbIdentifier, kbIdentifier));
   }

   public String getKbRootUri() {
      return kbRootUri;
   }

   public void setKbRootUri(String newKbRootUri) {
      String oldKbRootUri = kbRootUri;
      kbRootUri = newKbRootUri;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, AdviseMetaPackage.ADVISE_META_SADL_SERVER__KB_ROOT_URI, oldKbRootUri, kbRootUri));
   }

   public SadlServerMDImpl getSadlServer() {
      return sadlServer;
   }

   /**
    * Swapping the handle redirects every later forwarding call; init goes through this setter, so
    * listeners are told when a freshly built server arrives.
    */
   public void setSadlServer(SadlServerMDImpl newSadlServer) {
      SadlServerMDImpl oldSadlServer = sadlServer;
      sadlServer = newSadlServer;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, AdviseMetaPackage.ADVISE_META_SADL_SERVER__SADL_SERVER, oldSadlServer, sadlServer));
   }
   
   /**
    * This and the following one-line methods forward straight to the server handle and return its
    * answer as is; they add no checks of their own.
    */
   public String getClassName() { 
      return getSadlServer().getClassName();
   }
   
   public EList<String> getConceptRdfsComments(String conceptName) { 
      return getSadlServer().getConceptRdfsComments(conceptName);
   }
   
   public String getModelName() { 
      return getSadlServer().getModelName();
   }

   public String getModelNamespace() { 
      return getSadlServer().getModelNamespace();
   }

   /**
    * Central path for every query-building method in this class. Both declared exceptions must be
    * unchecked, since callers such as queryPropertiesWithGivenClassInDomain neither catch nor
    * declare them, so a query failure propagates out of those callers unchanged.
    */
   public ResultSet query(String queryString) throws QueryFailureException,
         InvalidConfigurationException { 
      if (DEBUG) {
         System.out.println("Querying SADL server with the following query: ");
         System.out.println(queryString);
      }
      // Runs the text exactly as the caller built it; names spliced into the text by callers are
      // inserted verbatim, with no escaping.
      ResultSet result = getSadlServer().query(queryString);
      if (DEBUG) {
         System.out.println("Query result: ");
         System.out.println(result.toString());
      }
      return result;
   }

   public EList<String> queryAllowedRangeClassesOfPropertyOfClass(String className,
         String propertyName) { 
      return getSadlServer().queryAllowedRangeClassesOfPropertyOfClass(className, propertyName);
   }

   public EList<EObject> queryAllowedValuesOfDataPropertyOfClass(String className,
         String propertyName) { 
      return getSadlServer().queryAllowedValuesOfDataPropertyOfClass(className, propertyName);
   }

   public EList<String> queryAllowedValuesOfObjectPropertyOfClass(String className,
         String propertyName) { 
      return getSadlServer().queryAllowedValuesOfObjectPropertyOfClass(className, propertyName);
   }

   /**
    * Same forwarding as queryDefaultValueOfPropertyOnClass's neighbours, with a before and after
    * console trace when DEBUG is on; the after trace calls toString on the returned value.
    */
   public EObject queryDefaultValueOfDataPropertyOnClass(String className, String attributeName) { 
      if (DEBUG) {
         System.out.println("Getting default value of the attribute '" + className + "#" + attributeName + "' from SADL server");
      }
      EObject defaultValue = getSadlServer().queryDefaultValueOfDataPropertyOnClass(className, attributeName);
      if (DEBUG) {
         System.out.println("Default value is '" + defaultValue.toString() + "'");
      }
      return defaultValue;
   }

   public EObject queryDefaultValueOfPropertyOnClass(String className,
         String attributeName) { 
      return getSadlServer().queryDefaultValueOfPropertyOnClass(className, attributeName);
   }

   public boolean queryIsDatatypeProperty(String relationshipName) { 
      return getSadlServer().queryIsDatatypeProperty(relationshipName);
   }

   public boolean queryIsObjectProperty(String relationshipName) { 
      return getSadlServer().queryIsObjectProperty(relationshipName);
   }

   /**
    * Asks for every property whose domain is the given class and returns their names, one per row,
    * from column 0. The list is a new BasicEList on each call, so getAttributesOfClass and
    * getRelationshipsOfClass can shrink it with removeAll without affecting anything else. For
    * example, a result of two rows p1 and p2 gives [p1, p2]; a result of zero rows gives an empty
    * list.
    */
   public EList<String> queryPropertiesWithGivenClassInDomain(String className) { 
      EList<String> propertyList = new BasicEList<String>();
      // The class name sits inside class[...] unchanged, so it must already be in the form the
      // server's query language accepts there.
      ResultSet result = this.query("SELECT ?subject " +
            "WHERE {" +
            "ask subject of subject's domain's class[" + className + "]" +
            "}");
         
      for (int i = 0; i < result.getRowCount(); i++) {
         propertyList.add(result.getResultAt(i, 0).toString());
      }
      return propertyList;
   }

   public EList<String> queryPropertyDomain(String relationshipName) { 
      return getSadlServer().queryPropertyDomain(relationshipName);
   }

   public EList<String> queryPropertyRange(String relationshipName) { 
      return getSadlServer().queryPropertyRange(relationshipName);
   }

   public EList<String> queryRequiredRangeClassesOfPropertyOfClass(
         String className, String propertyName) { 
      return getSadlServer().queryRequiredRangeClassesOfPropertyOfClass(className, propertyName);
   }

   /**
    * Returns whatever the server reports for the service id; nothing here records which service is
    * selected.
    */
   public boolean selectService(String serviceId) { 
      return getSadlServer().selectService(serviceId);
   }

   public void setInstanceDataNamespace(String namespace) { 
      getSadlServer().setInstanceDataNamespace(namespace);
   }

   public String getRootComponentClassURI() {
      // TODO: implement this method
      throw new UnsupportedOperationException();
   }

   /**
    * Collects column 0 of every row of a query for the subjects of class[parent]; this is the same
    * query text getChildComponentClassURIs runs first, before it subtracts its second result.
    */
   public EList<String> getChildComponentURIs(String parentComponentModelRootNameURI) {
      String query = "SELECT ?subject " +
            "WHERE {" +
            "ask subject of subject's class[" + parentComponentModelRootNameURI + "]" +
            "}";
      ResultSet qResult = query(query);
      EList<String> childComponentClassUris =  new BasicEList<String>();
      for (int i = 0; i < qResult.getRowCount(); i++) {
         childComponentClassUris.add(qResult.getResultAt(i,0).toString());
      }
      return childComponentClassUris;
   }

   /**
    * Builds a new server handle from the four stored settings, so setKbIdentifier,
    * setServerVersion, setKbRootUri and setModelFolder must be called first; calling init again
    * replaces the existing handle.
    */
   public void init() throws InvalidConfigurationException {
      Logger log = Logger.getLogger(this.getClass());
      if (DEBUG) {
         log.info("Initializing AdviseMetaSADLServer");
         log.info("server version: " + this.getServerVersion());
         log.info("knowledge base identifier: " + this.getKbIdentifier());
         log.info("knowledge base root uri: " + this.getKbRootUri());
         log.info("model folder: " + this.getModelFolder());
      }
      
      // The constructor argument order is identifier, version, root URI, folder, which differs
      // from the order the settings are logged above; keep it when editing.
      this.setSadlServer(new SadlServerMDImpl(this.getKbIdentifier(),
            this.getServerVersion(), this.getKbRootUri(), this.getModelFolder()));
      if (DEBUG) {
         log.info("SADL server initialized");
      }
      // Logged at info level whether or not DEBUG is on, so a successful init always leaves this
      // line in the log.
      log.info("SADL server initialized");
   }

   /**
    * Forwards class, name and label to addInstanceDataObject; any of the three declared exceptions
    * propagates to the caller, and the DEBUG trace after the call prints only when the add
    * returned normally.
    */
   public void createInstance(String className, String instanceName,
         String instanceLabel) throws ConfigurationException, InvalidNameException, IOException {
      if (DEBUG) {
         System.out.println("Adding instance "+ instanceName +" of class " + className + " to the instance model.");
         System.out.println("Instance Label: " + instanceLabel);
      }
      
      this.getSadlServer().addInstanceDataObject(className, instanceName, instanceLabel);
      if (DEBUG) {
         System.out.println("Instance added.");
      }
   }

   /**
    * Two calling patterns are used: a literal triple passes a null object and the literal as value
    * (labels and attributes), and a relationship triple passes the target as object and a null
    * value. The DEBUG trace calls toString on value.
    */
   private void deleteTriple(String subject, String predicate, String object,
         Object value) throws TripleNotFoundException, ReasonerNotFoundException, ConfigurationException {
      if (DEBUG) {
         System.out.println("Deleting XSD triple [ " + subject + ", " + predicate + ", " + value.toString() +"]");
      }
      this.getSadlServer().deleteXSDTriple(subject, predicate, object, value);
      if (DEBUG) {
         System.out.println("Triple deleted ");
      }
   }

   /**
    * Mirror of deleteTriple for additions, with the same object-or-value convention and the same
    * exceptions passed straight through from the server.
    */
   private void addTriple(String subject, String predicate, String object,
         Object value) throws TripleNotFoundException, ReasonerNotFoundException, ConfigurationException {
      if (DEBUG) {
         System.out.println("Adding XSD triple [ " + subject + ", " + predicate + ", " + value.toString() +"]");
      }
      this.getSadlServer().addXSDTriple(subject, predicate, object, value);
      if (DEBUG) {
         System.out.println("Triple added.");
      }
   }

   /**
    * Adds the new literal value. If that throws, the old value is written back before the
    * exception propagates, so a preceding delete of the old value does not lose it.
    */
   private void addOrRestore(String subject, String predicate, String newValue,
         String oldValue) throws TripleNotFoundException, ReasonerNotFoundException, ConfigurationException {
      // The flag is set only after addTriple returns normally, so the finally block writes the old
      // value back only on failure, and the original exception then continues upward. If the
      // restoring add also throws, Java lets that second exception replace the first.
      boolean added = false;
      try {
         addTriple(subject, predicate, null, newValue);
         added = true;
      } finally {
         if (!added) {
            addTriple(subject, predicate, null, oldValue);
         }
      }
   }

   /**
    * Selects every triple with the named instance as subject, plus optional columns, and deletes
    * each row's triple. Column 3 is passed as the literal value and may be null; rows lacking any
    * of columns 0 to 2 are skipped. Failures are handled per row, so one bad row does not stop the
    * others.
    */
   public void deleteInstance(String className, String instanceName) {
      String query = "SELECT ?subject ?predicate ?object ?xsd \n" +
            "WHERE { \n" +
            "  [" + instanceName + "] ?predicate ?object ." +
            "  OPT ?predicate^ ?subject . \n" +
            "  OPT ?object ?predicate? ?xsd ." +
            "  }";
      
      ResultSet qResult = query(query);
      
      for (int i = 0; i < qResult.getRowCount(); i++) {
         //To cancel many of the nulls
         if (qResult.getResultAt(i, 0) != null & qResult.getResultAt(i, 1) != null & qResult.getResultAt(i,  2) != null) {           
            try { 
               deleteTriple(qResult.getResultAt(i, 0).toString(), qResult.getResultAt(i,1).toString(), qResult.getResultAt(i, 2).toString(), qResult.getResultAt(i, 3));
            } catch (TripleNotFoundException tNFE) {
               // A triple the server cannot find is skipped silently, so rerunning the delete over
               // already removed triples does no harm beyond that skip.
               continue;
            } catch (ReasonerNotFoundException e) {
               // Reasoner and configuration failures are printed and the loop goes on to the next
               // row; the method itself never throws these to its caller.
               e.printStackTrace();
            } catch (ConfigurationException e) {
               e.printStackTrace();
            }
         }
      }

   }

   /**
    * Returns the server's URI unchanged; the catch blocks rethrow each exception as is, so the
    * caller sees exactly what the server raised.
    */
   public String getUniqueInstanceUri(String className, String instanceName) throws InvalidNameException, SessionNotFoundException {
      if (DEBUG) {
         System.out.println("Getting unique URI for instance " + instanceName + " of class " + className + " in SADL instance model.");
      }
      String instanceUri = null;
      try {
         instanceUri = this.getSadlServer().getUniqueInstanceUri(className, instanceName);
      } catch (InvalidNameException e) {
         throw e;
      } catch (SessionNotFoundException e) {
         throw e;
      }
      if (DEBUG) {
         System.out.println("Unique instance Uri: " + instanceUri);
      }
      return instanceUri;
   }

   /**
    * Deletes the old rdfs:label literal and then adds the new one; an exception from either step
    * propagates to the caller, and if the add fails the delete has already been applied.
    */
   public void updateLabel(String instanceUri, String newLabel, String oldlabel) throws ConfigurationException, IOException, InvalidNameException, URISyntaxException {
     deleteTriple(instanceUri, "rdfs:label", null, oldlabel);
     addTriple(instanceUri, "rdfs:label", null, newLabel);
   }

   /**
    * The DEBUG trace runs after the persist call, so it prints only when persisting returned
    * without an exception.
    */
   public void persistInstanceModel(String instanceDataUri, String instanceDataAlias, String modelFolderName) throws SessionNotFoundException, ConfigurationException, IOException {
      this.getSadlServer().persistInstanceDataModel(instanceDataUri, instanceDataAlias, modelFolderName);
      
      if (DEBUG) {
         System.out.println("Persisting instance data uri: " + instanceDataUri);
         System.out.println("Alias: " + instanceDataAlias);
      }
   }

   public String getUniqueModelURI() throws SessionNotFoundException, InvalidNameException, MalformedURLException, ConfigurationException {
      return this.getSadlServer().getUniqueModelURI();
   }

   /**
    * Runs the same domain query as queryPropertiesWithGivenClassInDomain, so the list holds every
    * property with the class in its domain, datatype properties included; getRelationshipsOfClass
    * is the variant that drops those.
    */
   public EList<String> getClassRelationships(String className, String parentInstanceUri) {
      if (DEBUG) {
         System.out.println("Getting relationships of class " + className + " from SADL server");
      }
      EList<String> relationships = new BasicEList<String>();
      
      //Query returns all predicates that should the class in their domain
      String query = "SELECT ?subject WHERE { \n" +
            "ask subject of subject's domain's class[" + className + "]" +
            "}";
      ResultSet qResult = query(query);
  
      for (int i = 0; i < qResult.getRowCount(); i++) {
         relationships.add(qResult.getResultAt(i, 0).toString());
      }
      
      if (DEBUG) {
         System.out.println("Found relationships: ");
         for (String rel : relationships ) {
            System.out.println(rel + "\n");
         }
      }
      //TODO:check that the relationships are properly displayed as their label
      return relationships;
   }

   /**
    * Finds every subject matching the instance name, then for each one deletes the old literal and
    * adds the new one through addOrRestore. The trace expects one match, but the loop handles any
    * count: zero matches change nothing, and three matches update all three.
    */
   public void updateComponentAttribute(String instanceName, String attributeName,
         String newAttributeValue, String oldAttributeValue) {
      if (DEBUG) {
         System.out.println("UPDATE attribute " + attributeName + " of instance " + instanceName + " from old value: " + oldAttributeValue);
      }
      String query = "SELECT ?subject \n" +
            "WHERE { \n" +
            "ask subject of subject by[" + instanceName + "]" +
            "}";
      
      //Run and store query results.
      ResultSet qResult = query(query);
      
      if (DEBUG) {
         System.out.println("Update attribute of " + qResult.getRowCount() + " objects.Should be 1");
      }  
      
      
      //for all instances with a slot (property) where attributeName is atomicType (objectName)
      for (int i = 0; i < qResult.getRowCount(); i++) {
         try {
            // Delete comes first: if the old literal is not found, the TripleNotFoundException
            // skips addOrRestore for this subject, leaving its value as it was.
            deleteTriple(qResult.getResultAt(i, 0).toString(), attributeName, null, oldAttributeValue);
            //TODO: Add support for changing the type of different tuples
            addOrRestore(qResult.getResultAt(i, 0).toString(), attributeName, newAttributeValue, oldAttributeValue);
         } catch (TripleNotFoundException e) {
            if (DEBUG) {
               System.out.println("Unable to find unique instances of type " + instanceName + " to change their attribute " + attributeName);
            }
         } catch (ReasonerNotFoundException e) {
            // These two failures are printed and the loop moves on, so the method returns normally
            // even when some subjects were not updated.
            e.printStackTrace();
         } catch (ConfigurationException e) {
            e.printStackTrace();
         }
      }
   }

   /**
    * Looks up subjects matching the instance name and subjects matching the parent name, then
    * links every pair. For example, two instance matches and one parent match give two
    * relationship triples, and the parent's rdfs:label add runs once per pair, here twice on the
    * same subject.
    */
   public void addRelationship(String instanceName, String relationshipName,
         String parentInstanceName, String relationshipLabel) {
      if (DEBUG) {
         System.out.println("Adding relationship " + relationshipName + " between " + instanceName + " and " + parentInstanceName);
      }  
      String query1 = "SELECT ?subject \n" +
            "WHERE { \n" +
            "ask subject of subject by[" + instanceName + "]" +
            "}";
      
      //Run and store query results. 
      ResultSet qResult1 = query(query1);
      
      String query2 = "SELECT ?subject \n" +
            "WHERE { \n" +
            "ask subject of subject by[" + parentInstanceName + "]" +
            "}";
      
      //Run and store query results. 
      ResultSet qResult2 = query(query2);
      
      if (DEBUG) {
         System.out.println("Found " + qResult1.getRowCount() + " instances of " + instanceName);
         System.out.println("Found " + qResult2.getRowCount() + " instances of " + parentInstanceName);
      }
      
      for (int i = 0; i < qResult1.getRowCount(); i++) {
         for (int j = 0; j < qResult2.getRowCount(); j++) {
            try {
               if (DEBUG) {
                  System.out.println("Adding relationship between instances " + qResult1.getResultAt(i, 0).toString() + " (parent) and " + qResult2.getResultAt(j, 0).toString() + " (child)");
               }
               // The label add runs before the relationship add; if it throws, the relationship
               // for this pair is not added and the loop continues with the next pair.
               addTriple(qResult2.getResultAt(j, 0).toString(), "rdfs:label", null, parentInstanceName);
               addTriple(qResult1.getResultAt(i, 0).toString() , relationshipName , qResult2.getResultAt(j, 0).toString(), null);
            } catch (TripleNotFoundException e) {
               if (DEBUG) {
                  System.out.println("Cannot add new relationship between " + qResult1.getResultAt(j, 0).toString() + " and " +  qResult2.getResultAt(i, 0).toString());
               }
            } catch (ReasonerNotFoundException e) {
               e.printStackTrace();
            } catch (ConfigurationException e) {
               e.printStackTrace();
            }
         }
      }      
   }

   /**
    * Uses the same two lookups as addRelationship and deletes the relationship triple for every
    * instance and parent pair; the rdfs:label literal added by addRelationship is not removed
    * here.
    */
   public void removeRelationship(String instanceName, String relationshipName,
         String parentInstanceName, String relationshipLabel) {
      if (DEBUG) {
         System.out.println("Deleting relationship " + relationshipName + " between " + instanceName + " and " + parentInstanceName);
      }
      
      String query1 = "SELECT ?subject \n" +
            "WHERE { \n" +
            "ask subject of subject by[" + instanceName + "]" +
            "}";
      //Run and store query results. 
      ResultSet qResult1 = query(query1);
      
      String query2 = "SELECT ?subject \n" +
            "WHERE { \n" +
            "ask subject of subject by[" + parentInstanceName + "]" +
            "}";
      //Run and store query results. 
      ResultSet qResult2 = query(query2);
      
      if (DEBUG) {
         System.out.println("Found " + qResult1.getRowCount() + " instances of " + instanceName);
         System.out.println("Found " + qResult2.getRowCount() + " instances of " + parentInstanceName);
      }
      
      for (int i = 0; i < qResult1.getRowCount(); i++) {
         for (int j = 0; j < qResult2.getRowCount(); j++) {
            try {
               if (DEBUG) {
                  System.out.println("Deleting relationship between " + qResult1.getResultAt(i, 0).toString() + " and " + qResult2.getResultAt(i, 0).toString() );
               }
               // Relationship triples are deleted with the target as object and a null value,
               // matching how addRelationship and addInstanceRelationship wrote them.
               deleteTriple(qResult1.getResultAt(i, 0).toString() , relationshipName , qResult2.getResultAt(j, 0).toString(), null);
            } catch (TripleNotFoundException e) {
               if (DEBUG) {
                  System.out.println("Cannot remove new relationship between " + qResult1.getResultAt(j, 0).toString() + " and " +  qResult2.getResultAt(i, 0).toString());
               }
            } catch (ReasonerNotFoundException e) {
               e.printStackTrace();
            } catch (ConfigurationException e) {
               e.printStackTrace();
            }
         }
      }
   }

   /**
    * Builds a query that names the relationship label and the parent class and returns the string
    * form of the whole ResultSet, not a single cell, so its format is whatever ResultSet's
    * toString produces.
    */
   public String getDefaultValueOfPropertyOnClass(String relationshipLabel,
         String parentInstanceName) {
      if (DEBUG) {
         System.out.println("Getting default value of the relationship '" + parentInstanceName + "#" + relationshipLabel + "'");
      }
      String query = "Select ?object WHERE {ask ?relationship?[" + relationshipLabel +"]'s subject class[" + parentInstanceName + "], subject ?relationship? ?object }";
      ResultSet qResult = query(query);
      return qResult.toString();
   }

   /**
    * Serves the six features declared on this class and passes any other ID to the superclass;
    * resolve and coreType do not affect these plain attributes.
    */
   public Object eGet(int featureID, boolean resolve, boolean coreType) {
      switch (featureID) {
      case AdviseMetaPackage.ADVISE_META_SADL_SERVER__SERVER_VERSION:
         return getServerVersion();
      case AdviseMetaPackage.ADVISE_META_SADL_SERVER__MODEL_FOLDER:
         return getModelFolder();
      case AdviseMetaPackage.ADVISE_META_SADL_SERVER__COMMENTS:
         return getComments();
      case AdviseMetaPackage.ADVISE_META_SADL_SERVER__KB_IDENTIFIER:
         return getKbIdentifier();
      case AdviseMetaPackage.ADVISE_META_SADL_SERVER__KB_ROOT_URI:
         return getKbRootUri();
      case AdviseMetaPackage.ADVISE_META_SADL_SERVER__SADL_SERVER:
         return getSadlServer();
      }
      return super.eGet(featureID, resolve, coreType);
   }

   /**
    * Casts newValue to the type of the addressed feature, so a value of the wrong type ends in a
    * ClassCastException.
    */
   @SuppressWarnings("unchecked")
   public void eSet(int featureID, Object newValue) {
      switch (featureID) {
      case AdviseMetaPackage.ADVISE_META_SADL_SERVER__SERVER_VERSION:
         setServerVersion((String)newValue);
         return;
      case AdviseMetaPackage.ADVISE_META_SADL_SERVER__MODEL_FOLDER:
         setModelFolder((String)newValue);
         return;
      case AdviseMetaPackage.ADVISE_META_SADL_SERVER__COMMENTS:
         // The comments feature is replaced by clearing and then adding all given elements, so the
         // list afterwards holds exactly the supplied strings in their order.
         getComments().clear();
         getComments().addAll((Collection<? extends String>)newValue);
         return;
      case AdviseMetaPackage.ADVISE_META_SADL_SERVER__KB_IDENTIFIER:
         setKbIdentifier((String)newValue);
         return;
      case AdviseMetaPackage.ADVISE_META_SADL_SERVER__KB_ROOT_URI:
         setKbRootUri((String)newValue);
         return;
      case AdviseMetaPackage.ADVISE_META_SADL_SERVER__SADL_SERVER:
         setSadlServer((SadlServerMDImpl)newValue);
         return;
      }
      super.eSet(featureID, newValue);
   }

   /**
    * Restores each feature through its setter, so listeners are notified just as for an ordinary
    * set; comments are cleared rather than set back to a null list.
    */
   public void eUnset(int featureID) {
      switch (featureID) {
      case AdviseMetaPackage.ADVISE_META_SADL_SERVER__SERVER_VERSION:
         setServerVersion(SERVER_VERSION_EDEFAULT);
         return;
      case AdviseMetaPackage.ADVISE_META_SADL_SERVER__MODEL_FOLDER:
         setModelFolder(MODEL_FOLDER_EDEFAULT);
         return;
      case AdviseMetaPackage.ADVISE_META_SADL_SERVER__COMMENTS:
         getComments().clear();
         return;
      case AdviseMetaPackage.ADVISE_META_SADL_SERVER__KB_IDENTIFIER:
         setKbIdentifier(KB_IDENTIFIER_EDEFAULT);
         return;
      case AdviseMetaPackage.ADVISE_META_SADL_SERVER__KB_ROOT_URI:
         setKbRootUri(KB_ROOT_URI_EDEFAULT);
         return;
      case AdviseMetaPackage.ADVISE_META_SADL_SERVER__SADL_SERVER:
         setSadlServer(SADL_SERVER_EDEFAULT);
         return;
      }
      super.eUnset(featureID);
   }

   /**
    * With the null defaults, each string feature and the server handle report set exactly when the
    * field is non-null; comments report set only when the list exists and has at least one
    * element.
    */
   public boolean eIsSet(int featureID) {
      switch (featureID) {
      case AdviseMetaPackage.ADVISE_META_SADL_SERVER__SERVER_VERSION:
         return SERVER_VERSION_EDEFAULT == null ? serverVersion != null : !SERVER_VERSION_EDEFAULT.equals(serverVersion);
      case AdviseMetaPackage.ADVISE_META_SADL_SERVER__MODEL_FOLDER:
         return MODEL_FOLDER_EDEFAULT == null ? modelFolder != null : !MODEL_FOLDER_EDEFAULT.equals(modelFolder);
      case AdviseMetaPackage.ADVISE_META_SADL_SERVER__COMMENTS:
         return comments != null && !comments.isEmpty();
      case AdviseMetaPackage.ADVISE_META_SADL_SERVER__KB_IDENTIFIER:
         return KB_IDENTIFIER_EDEFAULT == null ? kbIdentifier != null : !KB_IDENTIFIER_EDEFAULT.equals(kbIdentifier);
      case AdviseMetaPackage.ADVISE_META_SADL_SERVER__KB_ROOT_URI:
         return KB_ROOT_URI_EDEFAULT == null ? kbRootUri != null : !KB_ROOT_URI_EDEFAULT.equals(kbRootUri);
      case AdviseMetaPackage.ADVISE_META_SADL_SERVER__SADL_SERVER:
         return SADL_SERVER_EDEFAULT == null ? sadlServer != null : !SADL_SERVER_EDEFAULT.equals(sadlServer);
      }
      return super.eIsSet(featureID);
   }

   @Override
   public String toString() {
      // A proxy prints only the superclass text, without the attribute values.
      if (eIsProxy()) return super.toString();

      // Appends the fields in declaration order; a comments list that was never created prints as
      // null.
      StringBuffer result = new StringBuffer(super.toString());
      result.append(" (serverVersion: ");
      result.append(serverVersion);
      result.append(", modelFolder: ");
      result.append(modelFolder);
      result.append(", comments: ");
      result.append(comments);
      result.append(", kbIdentifier: ");
      result.append(kbIdentifier);
      result.append(", kbRootUri: ");
      result.append(kbRootUri);
      result.append(", sadlServer: ");
      result.append(sadlServer);
      result.append(')');
      return result.toString();
   }

   /**
    * Returns the subjects of the parent class minus those that also satisfy the stricter second
    * query. For example, a first result of A, B, C and a second of B give [A, C]; removeAll drops
    * every entry equal to one in the second list.
    */
   public EList<String> getChildComponentClassURIs(String parentComponentName) {
      String query1 = "SELECT ?subject WHERE { \n" +
            "ask subject of subject's class[" + parentComponentName + "]" +
            "}";
      //Run and store the query results and the row count
      ResultSet qResultOuter = this.query(query1);
      
      //Converting from ResultSet to EList
      EList<String> qResult1 = new BasicEList<String>();
      
      for (int j = 0; j < qResultOuter.getRowCount(); j++) {
         qResult1.add(qResultOuter.getResultAt(j, 0).toString());      
      }
      
      // The second query reuses the first one's text and appends one more constraint, so its rows
      // are meant to be a subset of the first query's rows.
      String query2 = "SELECT ?subject WHERE { \n" +
            "ask subject of subject's class[" + parentComponentName + "]" + 
            "?subject must have one class" +
            "}";
      
      //Run and store the query results and the row count
      ResultSet qResultInner = this.query(query2);
      
      //Converting from ResultSet to EList
      EList<String> qResult2 = new BasicEList<String>();
      
      for (int j = 0; j < qResultInner.getRowCount(); j++) {
         qResult2.add(qResultInner.getResultAt(j, 0).toString());      
      }
     
      qResult1.removeAll(qResult2);
      return qResult1;   
   }

   /**
    * Same delete-then-add sequence on rdfs:label as updateLabel; exceptions from either step go to
    * the caller.
    */
   public void updateInstanceLabel(String instanceUri, String newLabel,
         String oldLabel) throws ConfigurationException, IOException,
         InvalidNameException, URISyntaxException{
      deleteTriple(instanceUri, "rdfs:label", null, oldLabel);
      addTriple(instanceUri, "rdfs:label", null, newLabel);
   }

   /**
    * Works on a known instance URI, so there is no lookup query: one delete of the old literal
    * followed by addOrRestore with the new one.
    */
   public void updateInstanceComponentAttribute(String instanceUri,
         String attributeName, String attributeValue, String oldAttributeValue) {
      if (DEBUG) {
         System.out.println("UPDATE attribute " + attributeName + " of instance " + instanceUri + " from old value: " + oldAttributeValue);
      }

      try {
         // If the old literal is missing, addOrRestore is skipped and the attribute keeps its
         // current value; the failure only shows up in the DEBUG trace.
         deleteTriple(instanceUri, attributeName, null, oldAttributeValue);
         addOrRestore(instanceUri, attributeName, attributeValue, oldAttributeValue);
      } catch (TripleNotFoundException e) {
         if (DEBUG) {
            System.out.println("Unable to update attribute " + attributeName + " of instance " + instanceUri);
         }
      } catch (ReasonerNotFoundException e) {
         e.printStackTrace();
      } catch (ConfigurationException e) {
         e.printStackTrace();
      }
   }

   /**
    * Adds a single relationship triple from source to target with a null literal value; unlike
    * addRelationship it runs no lookup and writes no rdfs:label.
    */
   public void addInstanceRelationship(String sourceInstanceUri,
         String relationshipName, String oldLabel, String targetInstanceUri) {
      if (DEBUG) {
         System.out.println("Adding relationship " + relationshipName + " between " + sourceInstanceUri + " and " + targetInstanceUri );
      }
         try {
            if (DEBUG) {
               System.out.println("Adding relationship between " + sourceInstanceUri + " (parent) and " + targetInstanceUri + " (child)");
            }
            addTriple(sourceInstanceUri , relationshipName , targetInstanceUri, null);
         } catch (TripleNotFoundException e) {
            if (DEBUG) {
               System.out.println("Cannot add new relationship between " + sourceInstanceUri + " and " +  targetInstanceUri);
            }
         } catch (ReasonerNotFoundException e) {
            e.printStackTrace();
         } catch (ConfigurationException e) {
            e.printStackTrace();
         }        
      }

   /**
    * Removes the single source-to-target relationship triple; a triple that is not found is
    * ignored, and other failures are printed rather than thrown.
    */
   public void removeInstanceRelationship(String sourceInstanceUri,
         String relationshipName, String oldLabel, String targetInstanceUri) {
      if (DEBUG) {
         System.out.println("Removing relationship " + relationshipName + " between " + sourceInstanceUri + " and " + targetInstanceUri );
      }
         try {
            if (DEBUG) {
               System.out.println("Removing relationship between " + sourceInstanceUri + " (parent) and " + targetInstanceUri + " (child)");
            }
            deleteTriple(sourceInstanceUri , relationshipName , targetInstanceUri, null);
         } catch (TripleNotFoundException e) {
            if (DEBUG) {
               System.out.println("Cannot remove new relationship between " + sourceInstanceUri + " and " +  targetInstanceUri);
            }
         } catch (ReasonerNotFoundException e) {
            e.printStackTrace();
         } catch (ConfigurationException e) {
            e.printStackTrace();
         }        
   }

   /**
    * Starts from every property with the class in its domain and removes the ones
    * getRelationshipsOfClass returns, which leaves the datatype properties. For example, domain
    * properties p, q and r with only q a datatype property give relationships [p, r] and
    * attributes [q]. The domain query therefore runs twice per call.
    */
   public EList<String> getAttributesOfClass(String parentComponentUri) { 
      if (DEBUG) {
         System.out.println("Getting attributes of class, " + parentComponentUri + " from SADL Server ");
      }
      EList<String> attributes = this.queryPropertiesWithGivenClassInDomain(parentComponentUri);
      attributes.removeAll(this.getRelationshipsOfClass(parentComponentUri));

      if (DEBUG) {
         System.out.println("Attributes of class " + parentComponentUri + " are:" );
         for (String str: attributes) {
            System.out.print(str + ", ");
         }
         System.out.println();
      }
    
      return attributes;
   }

   /**
    * Keeps the domain properties that are not datatype properties, asking the server once per
    * property, so one call costs one query plus one check per property found.
    */
   public EList<String> getRelationshipsOfClass(String parentComponentUri) {  
      if (DEBUG) {
         System.out.println("Getting relationships of class, " + parentComponentUri + " from SADL Server ");
      }
      EList<String> relationships = this.queryPropertiesWithGivenClassInDomain(parentComponentUri);
      
      // Matches are gathered into a separate list and removed after the loop, since removing
      // inside the for-each would modify the list being iterated.
      EList<String> relationshipsToRemove = new BasicEList<String>();
      
      //Check all relationships that have data type attributes in their range
      for (String s: relationships) {
         if (this.queryIsDatatypeProperty(s)) {
            relationshipsToRemove.add(s);
         }
      }
      relationships.removeAll(relationshipsToRemove);

      if (DEBUG) {
         System.out.println("Relationships of class " + parentComponentUri + " are:" );
         for (String str: relationships) {
            System.out.print(str + ", ");
         }
         System.out.println();
      }
   
      return relationships;
   }

   /**
    * The type comes from the range of the named property alone, passed through the inherited
    * asEList.
    */
   public EList<String> getClassComponentAttributeType(String componentUri,
         String attributeName) {
      return this.asEList(this.queryPropertyRange(attributeName));
   }


   /**
    * Same as getClassComponentAttributeType: the range of the named relationship, passed through
    * asEList.
    */
   public EList<String> getClassRelationshipType(String parentComponentUri,
         String relationshipName) { 
      return this.asEList(this.queryPropertyRange(relationshipName));
   }

   public String getDefaultClassComponentAttributeValue(
         String parentComponentUri, String attributeName) {
      // toString is called on the server's answer, so the server must return a non-null default
      // here.
      return this.queryDefaultValueOfPropertyOnClass(parentComponentUri, attributeName).toString();
   }

   /**
    * Collects column 0 of each row; the component name is appended after subject = without
    * brackets, unlike the other queries here that wrap names in [...].
    */
   public EList<String> getComponentInstances(String componentName) {
      String query = "SELECT ?subject \n" +
            "WHERE { \n" +
            "ASK subject OF SubClass[AtomicObject] " +
            "ASK object OF type[SubClass[AtomicObject]]" +
            "ASK object OF subject^" +
            "AND subject = " + componentName +
            "}";
      ResultSet qResult = query(query);
      EList<String> instances = new BasicEList<String>();
      for (int i = 0; i < qResult.getRowCount(); i++) {
         instances.add(qResult.getResultAt(i,0).toString());
      }
      return instances;      
   }

   /**
    * Reads row 0, column 0, or returns null when the query returns no rows. Any further rows are
    * ignored.
    */
   public String getInstanceLabel(String parentComponentUri,
         String instanceUri) {
      String query = "SELECT ?label \n" +
            "WHERE { \n" +
            "ASK label OF subject^[" + instanceUri + "]" +
            "}";
      ResultSet qResult = query(query);
      if (qResult.getRowCount() == 0) {
         return null;
      }
      return qResult.getResultAt(0, 0).toString();
   }

   /**
    * Returns column 0 of every row of a query keyed on the instance URI; zero rows give an empty
    * list.
    */
   public EList<String> getDependentInstances(String parentComponentUri,
         String instanceUri) { 
      if (DEBUG) {
         System.out.println("Getting children of instance " + instanceUri + " from SADL Server");
      }
      String query = "SELECT ?subject \n" +
            "WHERE { \n" +
            "ask markedForDeletionObject of subject^[" + instanceUri + "]" +
            "}";
      ResultSet qResult = query(query);
      EList<String> dependentInstances =  new BasicEList<String>();
      for (int i = 0; i < qResult.getRowCount(); i++) {
         dependentInstances.add(qResult.getResultAt(i,0).toString());
      }
     
      return dependentInstances;
   }

   /**
    * Only an unambiguous answer is returned: exactly one row yields its first cell, while zero
    * rows or several rows both yield null.
    */
   public String getParentInstance(String parentComponentUri,
         String instanceUri) {
      String query = "SELECT ?parentInstance WHERE { \n" +
            "ask subject^[" + instanceUri + "]" +
            "}";
      //Run and store the query results and the row count
      ResultSet qResult = this.query(query);

      if (qResult.getRowCount() == 1) {
         return qResult.getResultAt(0, 0).toString();
      } 
      return null;
   }

   /**
    * Joins the select, two ASK clauses and a filter with " // " separators into one query text.
    * The filter compares stateVariableInstance^ with the URI, where isInstanceAStateVariable
    * compares stateVariableInstance itself.
    */
   public EList<String> getDependentStateVariableInstances(
         String parentComponentUri, String instanceUri) {
      String selectVariables = "SELECT ?stateVariableInstance";
      String variableClause = "ASK stateVariableInstance OF type OF class [ControlledState]";
      String relationshipClause = "ASK stateVariableInstance OF class OF class[AtomicObject]";
      String filterClause = "FILTER stateVariableInstance^ = " + instanceUri;

      String fullQuery = selectVariables + " WHERE { \n " + variableClause
            + " // \n " + relationshipClause + " // \n " + filterClause
            + "\n }";

      // Run and store the query results and the row count
      ResultSet qResult = this.query(fullQuery);
      EList<String> dependentStateVariableInstances = new BasicEList<String>();
      
      for (int i = 0; i < qResult.getRowCount(); i++) {
         dependentStateVariableInstances.add(qResult.getResultAt(i, 0).toString());
      }
      return dependentStateVariableInstances;

   }

   /**
    * Same clause layout as getDependentStateVariableInstances, but the filter tests the instance
    * itself, and the answer is true only when exactly one row comes back.
    */
   public boolean isInstanceAStateVariable(String parentComponentUri,
         String instanceUri) {

      String selectVariables = "SELECT ?stateVariableInstance";
      String variableClause = "ASK stateVariableInstance OF type OF class [ControlledState]";
      String relationshipClause = "ASK stateVariableInstance OF class OF class[AtomicObject]";
      String filterClause = "FILTER stateVariableInstance = " + instanceUri;

      String fullQuery = selectVariables + " WHERE { \n " + variableClause
            + " // \n " + relationshipClause + " // \n " + filterClause
            + "\n }";
      ResultSet qResult = this.query(fullQuery);
      return qResult.getRowCount() == 1;
   }

   public String createAttackExecutionGraph() {
      // TODO: implement this method
      throw new UnsupportedOperationException();
   }

   public void setAEGGoalElements(String graphId, EList<String> goalComponents) {
      //TODO: Implement this method
   }

   public String generateAttackExecutionGraph(String graphId) {
      //TODO: Implement this method
      return null;
   }

   public void deleteInstanceModel(String instanceDataUri) {
      // TODO: implement this method
      throw new UnsupportedOperationException();
   }

   /**
    * If the instance URI has no colon, the text of the parent URI before its first # plus a colon
    * is used as a prefix inside type[...]. For example, parent m#Comp with instance x gives
    * type[m:Access], while instance a:x gives type[Access]. The result is true only when exactly
    * one row matches.
    */
   public boolean isInstanceAccess(String parentComponentUri,
         String instanceUri) { 
      String selectVariables = "SELECT ?accessInstance";
      String fullQuery = null;
      String variableClause = "ASK accessInstance OF type[";
      int index = 0;
      if (!instanceUri.contains(":")) {
         // split on # returns the whole string as element 0 when there is no #, so a parent URI
         // without # is used in full as the prefix.
         String[] uriChunks = parentComponentUri.split("#");
         String prefix = uriChunks[index] + ":";
         variableClause = variableClause.concat(prefix); 
      }
      String finalVC = variableClause + "Access]";
      String filterClause = "FILTER accessInstance = " + instanceUri;
      fullQuery = selectVariables + " WHERE { \n " + finalVC +  " \n " + filterClause
               + "\n }";
      //Run and store the query results and the row count
      ResultSet qResult = this.query(fullQuery);
      if (qResult.getRowCount() == 1) {
            return true;
      }
      return false;
   }

   /**
    * Same prefix rule and single-row test as isInstanceAccess, with Knowledge as the type name.
    */
   public boolean isInstanceKnowledge(String parentComponentUri, String instanceUri) {
      String selectVariables = "SELECT ?knowledgeInstance";
      String fullQuery = null;
      String variableClause = "ASK knowledgeInstance OF type[";
      int index = 0;
      if (!instanceUri.contains(":")) {
         String[] uriChunks = parentComponentUri.split("#");
         String prefix = uriChunks[index] + ":";
         variableClause = variableClause.concat(prefix); 
      }
      String finalVC = variableClause + "Knowledge]";
      String filterClause = "FILTER knowledgeInstance = " + instanceUri;
      fullQuery = selectVariables + " WHERE { \n " + finalVC +  " \n " + filterClause
               + "\n }";
      //Run and store the query results and the row count
      ResultSet qResult = this.query(fullQuery);
      if (qResult.getRowCount() == 1) {
            return true;
      }
      return false;
   }

   /**
    * Same prefix rule and single-row test as isInstanceAccess, with Skill as the type name.
    */
   public boolean isInstanceSkill(String parentComponentUri, String instanceUri) {
      String selectVariables = "SELECT ?skillInstance";
      String fullQuery = null;
      String variableClause = "ASK skillInstance OF type[";
      int index = 0;
      if (!instanceUri.contains(":")) {
         String[] uriChunks = parentComponentUri.split("#");
         String prefix = uriChunks[index] + ":";
         variableClause = variableClause.concat(prefix); 
      }
      String finalVC = variableClause + "Skill]";
      String filterClause = "FILTER skillInstance = " + instanceUri;
      fullQuery = selectVariables + " WHERE { \n " + finalVC +  " \n " + filterClause
               + "\n }";
      //Run and store the query results and the row count
      ResultSet qResult = this.query(fullQuery);
      if (qResult.getRowCount() == 1) {
            return true;
      }
      return false;    
   }

   /**
    * Tests membership in class[Attack Step] through a three-clause query filtered on the instance
    * URI; true only when exactly one row comes back, so two or more matches give false.
    */
   public boolean isInstanceAttackStep(String parentComponentUri,
         String instanceUri) {
      String selectVariables = "SELECT ?attackStepInstance";
      String variableClause = "ASK attackStepInstance OF type";
      String relationshipClause = "ASK attackStepInstance OF class[Attack Step]";
      String filterClause = "FILTER attackStepInstance = " + instanceUri;
      String fullQuery = selectVariables + " WHERE { \n " + variableClause
            + " // \n " + relationshipClause + " // \n " + filterClause
            + "\n }";
      //Run and store the query results and the row count
      ResultSet qResult = this.query(fullQuery);
      return qResult.getRowCount() == 1;
   }

   /**
    * Same three-clause pattern as isInstanceAttackStep, checking class[Goal]; true only for
    * exactly one row.
    */
   public boolean isInstanceGoal(String parentComponentUri, String instanceUri) {
   
      String selectVariables = "SELECT ?goalInstance";
      String variableClause = "ASK goalInstance OF type";
      String relationshipClause = "ASK goalInstance OF class[Goal]";
      String filterClause = "FILTER goalInstance = " + instanceUri;
      String fullQuery = selectVariables + " WHERE { \n " + variableClause
            + " // \n " + relationshipClause + " // \n " + filterClause
            + "\n }";
      //Run and store the query results and the row count
      ResultSet qResult = this.query(fullQuery);
      return qResult.getRowCount() == 1;
   }
   
   /**
    * The relationship clause carries a second ask after " // " for the precondition expression
    * value; the first cell is returned only when exactly one row comes back, otherwise null.
    */
   public String getAttackStepPreconditionExpression(String parentComponentUri, String attackStepInstanceUri) {

      String selectVariables = "SELECT ?preconditionExpression";
      String relationshipClause = "ASK attackStepInstance OF class[Attack Step] // ask value of attackStepInstance's preconditionExpression";
      String filterClause = "FILTER attackStepInstance = " + attackStepInstanceUri;
      String fullQuery = selectVariables + " WHERE { \n " + relationshipClause + "\n " + filterClause + "\n }";
      //Run and store the query results and the row count
      ResultSet qResult = this.query(fullQuery);
      
      if (qResult.getRowCount() == 1) {
            return qResult.getResultAt(0, 0).toString();
      }
      return null;
   }

   /**
    * Same shape as getAttackStepPreconditionExpression, asking for the cost expression; one row
    * gives its first cell and any other count gives null.
    */
   public String getAttackStepCostExpression(String parentComponentUri, String attackStepInstanceUri) {
      
      String selectVariables = "SELECT ?costExpression";
      String relationshipClause = "ASK attackStepInstance OF class[Attack Step] // ask value of attackStepInstance's costExpression";
      String filterClause = "FILTER attackStepInstance = " + attackStepInstanceUri;
      String fullQuery = selectVariables + " WHERE { \n " + relationshipClause + "\n " + filterClause + "\n }";
      //Run and store the query results and the row count
      ResultSet qResult = this.query(fullQuery);
      
      if (qResult.getRowCount() == 1) {
            return qResult.getResultAt(0, 0).toString();
      }
      return null;
   }

   public Distribution getAttackStepTimingDistribution(String parentComponentUri,
         String attackStepInstanceUri) {
      // TODO: implement this method
      throw new UnsupportedOperationException();
   }

   /**
    * Filters on the graph id and collects column 0 of every row into a new list; zero rows give an
    * empty list.
    */
   public EList<String> getAEGElementInstanceUris(String graphId) {
   
      String selectVariables = "SELECT ?subject";
      String relationshipClause = "ASK subject OF type UNION";
      String filterClause = "FILTER subject = " + graphId;
      String fullQuery = selectVariables + " WHERE { \n " + relationshipClause + "\n " + filterClause + "\n }";
      //Run and store the query results and the row count
      ResultSet qResult = this.query(fullQuery);
      
      EList<String> elementInstanceUris = new BasicEList<String>();
      for (int i = 0; i < qResult.getRowCount(); i++) {
         elementInstanceUris.add(qResult.getResultAt(i, 0).toString());
      }
      return elementInstanceUris;
   }
   
} //AdviseMetaSADLServerImpl
