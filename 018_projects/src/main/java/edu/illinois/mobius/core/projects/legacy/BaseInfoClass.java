package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.util.FilePathUtils;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.HTML;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.PNG.PNG;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Vector;

import org.apache.batik.apps.rasterizer.DestinationType;
import org.apache.batik.apps.rasterizer.SVGConverter;
import org.apache.batik.dom.GenericDOMImplementation;
import org.apache.batik.svggen.SVGGraphics2D;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Abstract description of one model interface. It holds the state-variable cache, the header list,
 * the root and child dependencies, and writes the model's images into the HTML documentation.
 */
public abstract class BaseInfoClass {
    
    private static final int ClassVersion = 2;
    
    /**
     * Null means nothing is cached. Both the constructor and resetStateVarCache put it back to
     * null.
     */
    protected Vector<BaseStateVariableObject> cachedStateVars;    
    protected Vector<BaseActionObject> cachedActs;
    protected Vector<String> HeaderFileList;
    public BaseInterfaceClass TheInterface;
    
    public abstract Vector<String> getListOfStateVariableNames();
    /**
     * Returns at most one path, [modelname, svname], for the first state variable whose name
     * matches. It is empty when the model name differs or no variable has that name.
     */
    public Vector<Vector<String>> getStateVariable(String modelname, String svname) 
    {   Vector<Vector<String>> ret = new Vector<Vector<String>>(0);
    	if(TheInterface.getModelName().equals(modelname))
    	{   Vector<BaseStateVariableObject> svlist = getListOfStateVariables();
    		for(int n=0; n < svlist.size(); n++)
    		{   BaseStateVariableObject bsvo = svlist.elementAt(n);
    			if(bsvo.getName().equals(svname))
    			{
    				Vector<String> path = new Vector<String>();
    				path.add(modelname);
    				path.add(svname);
    				ret.add(path);
    				return ret;
    			}
    		}
    	}
    	return ret;
    };
    
    public abstract Vector<String> getAllModelNames();
    public abstract Vector<ComponentCategory> getAllModelCategories();
    public Vector<String> getAllAtomicModelNames()
    {
        // Returns null here, not an empty vector as the other list getters do, so callers must
        // handle null.
        return null;
    }

    public abstract Vector<BaseStateVariableObject> getListOfStateVariables();
    
    public Vector<String> getListOfActionNames()
    {   
        return new Vector<String>(0);
    }
    public Vector<BaseActionObject> getListOfActions()
    {
        return new Vector<BaseActionObject>(0);
    }
    public abstract Vector<String> getListOfModelNames();
    public abstract Vector<String> getListOfModelInterfaces();
    public abstract Vector<String> getListOfModelTypes();
    public abstract Vector<String> getListOfAtomicModelNames();
    public abstract Vector<String> getListOfAtomicModelInterfaces();

    public Vector<String> getListOfHeaderFiles()
    {
        Vector<String> PathList=new Vector<String>();
        String path=generateASourcePath(".h");
        PathList.add(path);
        return PathList;   
    }
    public Vector<String> getListOfCodeFiles()
    {
        Vector<String> PathList=new Vector<String>();
        String path=generateASourcePath(".cpp");
        PathList.add(path);
        return PathList;    
    }

    /**
     * Builds a path relative to the project directory from the interface file's folder and the
     * type name. For example, a folder "Atomic/M" and type "MType" with ".h" give
     * "Atomic/M/MType.h".
     */
    protected String generateASourcePath(String suffix)
    {
        String RetPath=null;

        String InterfaceName=TheInterface.getFileName();
        File InterFile=new File(InterfaceName);
        String ParentPath=InterFile.getParent();
        Project TheProj=TheInterface.getProject();
        String BaseProject=new StringBuilder().append(ProjectsFactory.eINSTANCE.getWorkspaceManager().getPath()).append(File.separator).append(TheProj.getName()).toString();

        //Path of the interface's directory relative to the project
        String RelativePath=FilePathUtils.getRelativeFromAbsolutePath(BaseProject, ParentPath);
        RelativePath = FilePathUtils.endWithFileSeparator(RelativePath);

        String newPath=new StringBuilder().append(RelativePath).append(getType()).append(suffix).toString();
        // getType in this class never returns null, so this check only matters for overrides. The
        // string built above is then discarded.
        if (getType()!=null)
        {
            RetPath=newPath;
        }
        return RetPath;
    }

    public abstract String getArchiveFile();
    public abstract Vector<String> getRequiredArchives();
    
    public Vector<Vector<String>> getListOfGlobalActionNames()
    {
        return new Vector<Vector<String>>(0);
    }
    public Vector<String> getListOfGlobalActionTypes()
    {
        return new Vector<String>(0);
    }
    
    public abstract Vector<Vector<String>> getListOfGlobalVariableNames();
    public abstract Vector<Vector<String>> getListOfGlobalVariableTypes();


    public abstract void documentModel(HTML htmlDoc);
    
    public Vector<String> preprocessorOptions()
    {
    	return new Vector<String>();
    }
    
    public BaseInfoClass(BaseInterfaceClass theInterface)
    {
        TheInterface = theInterface;
        this.cachedStateVars = null;
    }    
    
    public void resetStateVarCache()
    {
    	this.cachedStateVars = null;
    }
    
    public String getName() //get name of Interface
    {
        return TheInterface.getModelName();
    }
    public String getLegacyClassName()
    {
    	return null;
    }
    public void setName(String theName)
    {
        // Only logs. The name always comes from the interface's model name.
        System.err.println("!! setName should not be called on BaseInfoClass");
    }
    /**
     * An empty type suffix defaults to "Type". For example, model "Server" gives "ServerType", and
     * suffix "_SAN" gives "Server_SAN".
     */
    public String getType()
    {
        if (TheInterface.getTypeSuffix().length()==0)
        {
            return new StringBuilder().append(getName()).append("Type").toString();
        }
        return new StringBuilder().append(getName()).append(TheInterface.getTypeSuffix()).toString();
    }
    public Vector<String> getHeaderFileList()
    {
        return HeaderFileList;        
    }
    public void setHeaderFileList(Vector<String> theHeaderFileList)
    {
        this.HeaderFileList=theHeaderFileList;   
    }
    public void destroy() throws Throwable
    {
        this.finalize();
    }
    
    
    //--------------------------------------------------------------------------
    //  Dependency Methods
    //--------------------------------------------------------------------------
    protected Vector<BaseDependencyNodeClass> ListOfRootDependencies=new Vector<BaseDependencyNodeClass>();
    protected BaseDependencyNodeClass ContainedInterfaceTree=new BaseDependencyNodeClass();
    
    //--------------------------------------------------------------------------
    //  Root Methods
    //--------------------------------------------------------------------------
    public Vector<BaseDependencyNodeClass> getListOfRootDependencies()
    {
        return ListOfRootDependencies;
    }

    public void setListOfRootDependencies(Vector<BaseDependencyNodeClass> newListOfRootDependencies)
    {
        this.ListOfRootDependencies=newListOfRootDependencies;
    }
    public boolean hasRoot(BaseDependencyNodeClass theRoot)
    {
        return ListOfRootDependencies.contains(theRoot);
    }
    public BaseDependencyNodeClass getRoot(int theIndex)
    {
        return ListOfRootDependencies.elementAt(theIndex);
    }
    public void makeRoot()
    {
        // Clearing all roots makes isRoot() return true.
        ListOfRootDependencies.removeAllElements();
    }
    public int numRoots()
    {
        return ListOfRootDependencies.size();
    }
    public void addRoot(BaseDependencyNodeClass theRoot)
    {
        ListOfRootDependencies.addElement(theRoot);
    }
    public void removeRoot(BaseDependencyNodeClass theRoot)
    {
        ListOfRootDependencies.removeElement(theRoot);
    }
    public void removeRoot(int rootIndex)
    {
        ListOfRootDependencies.removeElementAt(rootIndex);
    }
    public boolean isRoot()
    {   if (numRoots()==0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    
    //--------------------------------------------------------------------------
    //  Child Methods
    //--------------------------------------------------------------------------
    public int numChildren()
    {
        return ContainedInterfaceTree.numChildren();
    }

    //--------------------------------------------------------------------------
    public BaseDependencyNodeClass getChild(int theIndex)
    {
        return ContainedInterfaceTree.getChild(theIndex);
    }

    //--------------------------------------------------------------------------
    public BaseDependencyNodeClass getDependencyNode()
    {
        return ContainedInterfaceTree;
    }

    //--------------------------------------------------------------------------
    public void addChild(BaseDependencyNodeClass newChild)
    {
        ContainedInterfaceTree.addChild(newChild);
    }

    //--------------------------------------------------------------------------
    public void removeChild(BaseDependencyNodeClass uselessChild)
    {
        ContainedInterfaceTree.removeChild(uselessChild);
    }

    //--------------------------------------------------------------------------
    public void removeChild(String theIdentifier)
    {
        ContainedInterfaceTree.removeChild(theIdentifier);
    }

    //--------------------------------------------------------------------------
    public void removeChild(int theIndex)
    {
        ContainedInterfaceTree.removeChild(theIndex);
    }

    //--------------------------------------------------------------------------
    public boolean hasChild(String ChildIdentifier)
    {
        return ContainedInterfaceTree.ContainsDirectly(ChildIdentifier);
    }

    //--------------------------------------------------------------------------
    public boolean contains(String ChildIdentifier)
    {
        return ContainedInterfaceTree.contains(ChildIdentifier);
    }

    //--------------------------------------------------------------------------
    //  Class methods
    //--------------------------------------------------------------------------
    public void compile()
    {
        //Does nothing here, subclasses over-ride 
    }

    //--------------------------------------------------------------------------
    public Project getProject()
    {
        return TheInterface.getProject();
    }


    //--------------------------------------------------------------------------
    
    public void readObject(SaveFileReader TheReader)
    {
        // When the class header does not match, nothing is read. The skip below still runs, so the
        // reader is positioned after this class either way.
        if (TheReader.isStartOfClass("Mobius.BaseClasses.BaseInfoClass"))
        {
            if (TheReader.getClassVersion()==1)
            {
                // Version 1 files stored an extra string. It must still be read so the fields
                // after it stay aligned.
                TheReader.readStringField("ModelType");
                // we no longer use this string
            }
            TheInterface.getEditor().setTitle("");
        }
        TheReader.skipToEndOfClassDefinition();
    }
    //--------------------------------------------------------------------------
    public void writeObject(SaveFileWriter TheWriter)
    {
        // Writes only the header at ClassVersion 2 with no fields. readObject consumes nothing for
        // version 2, so the two must change together.
        TheWriter.writeStartOfClass("Mobius.BaseClasses.BaseInfoClass",ClassVersion);
        TheWriter.writeEndOfClass();
    }
    //--------------------------------------------------------------------------
    //--------------------------------------------------------------------------
    //--------------------------------------------------------------------------
    //--------------------------------------------------------------------------
    
    //Document Image Options
    public boolean DocImage_IncludeFullImage = true;
    public boolean DocImage_SubdivideAsNeeded = true;
    public boolean DocImage_ScaleImagesAsNeeded = true;
    /**
     * Generate flags decide which files are written. Include flags decide which ones the HTML
     * references.
     */
    public boolean DocImage_GeneratePNG = true;
    public boolean DocImage_GenerateSVG = true;
    public boolean DocImage_GeneratePDF = true;
    public boolean DocImage_IncludePNG = true;
    public boolean DocImage_IncludeSVG = false;
    
    protected static final String ImageMapPrefix="ImageMap.";
    
	public void documentImage(HTML HtmlDoc, BasePanelClass EditorPanel, String ModelName)
	{
		int MaxPixelHeight=700;
		int MaxPixelWidth=650;
		
		//Determine the file path of the current html file for the image files
		String Temp=HtmlDoc.getFileName();
		String FileSeparator=File.separator;
		//Parse on the final file separator
		String Prefix=Temp.substring(0, Temp.lastIndexOf(FileSeparator)+1);
		
        DOMImplementation domImpl = GenericDOMImplementation.getDOMImplementation();
        
		//Generate the image files & add them to the HTML code
		
        //Generate Scalable Vector Graphic (SVG) format image
		if (DocImage_GenerateSVG |DocImage_GeneratePDF)
		{
			Document document = domImpl.createDocument(null, "svg", null);
			//Create an instance of the SVG Generator
			SVGGraphics2D svgGenerator = new SVGGraphics2D(document);
			//Call the EditorPanel to paste itself onto the generator instance
			EditorPanel.documentImage(svgGenerator);
            boolean SvgWritten=false;
            OutputStreamWriter out = null;
            try
            {
            	out =  new OutputStreamWriter(new FileOutputStream(Prefix+ModelName+".svg"), "UTF-8");
            	Element root = svgGenerator.getRoot();
            	//This code will always crop the image to the full size document displayed.  It does not reflect the imagemap region only.
            	Rectangle bbox = EditorPanel.getBoundingBox();
            	double width = bbox.getWidth();
            	double height = bbox.getHeight();
            	String widthStr = Double.toString(width);
            	String heightStr = Double.toString(height);
            	root.setAttributeNS(null, "width", widthStr);
            	root.setAttributeNS(null, "height", heightStr);
            	svgGenerator.stream(root, out, true, false);
                out.close();
                SvgWritten=true;
            }
            catch (Exception e)
            {
            	System.err.println("!! BaseInfoClass.documentImage(HTML)");
            	System.err.println("!! "+e);
            	e.printStackTrace();
            }
            finally
            {
            	if (out!=null) try { out.close(); } catch (IOException e) {}
            }
            
            if(DocImage_IncludeSVG)
            {
            	// The included SVG picture is rendered unscaled, regardless of
            	// DocImage_ScaleImagesAsNeeded.
            	Vector<Object> ReturnValues = createSubImage(EditorPanel,EditorPanel.getBoundingBox(), false);
    			Image MyPicture = (Image)(ReturnValues.elementAt(0));
    			generateAndIncludeImageFile(HtmlDoc,MyPicture,EditorPanel,Prefix,ModelName,"svg","");
            }
            
            if(DocImage_GeneratePDF && SvgWritten)
            {            	
            	SVGConverter con = new SVGConverter();
            	File f = new File(Prefix+ModelName+".pdf");
            	String[] temp = {Prefix+ModelName+".svg"};
            	con.setSources(temp);
            	con.setDestinationType(DestinationType.PDF);
            	con.setDst(f);
            	try
            	{
            		con.execute();
            	}
            	catch (Exception e)
            	{
            		System.err.println("!! BaseInfoClass.documentImage(HTML)");
            		System.err.println("!! "+e);
            		e.printStackTrace();
            	}
            }
            
            if(!DocImage_GenerateSVG) //if only PDF desired
            {
            	File f = new File(Prefix+ModelName+".svg"); //delete the intermediate SVG file
            	f.delete();
            }
            
		}
		
        //Generate Portable Network Graphics (PNG) format image
		if (DocImage_GeneratePNG)
		{
			//Depending on the flags specified above, generate various PNG files and add the appropriate HTML code for displaying the PNG's.
			
			if (DocImage_IncludeFullImage)
			{
				Vector<Object> ReturnValues = createSubImage(EditorPanel,EditorPanel.getBoundingBox(), DocImage_ScaleImagesAsNeeded);
				Image MyPicture = (Image)(ReturnValues.elementAt(0));
				generateAndIncludeImageFile(HtmlDoc,MyPicture,EditorPanel,Prefix,ModelName,"png","");
				generateAndIncludeImageMap(HtmlDoc,EditorPanel,ModelName,"",EditorPanel.getBoundingBox(),(Double)ReturnValues.elementAt(1));
			}
			else
			{
				// When both IncludeFullImage and SubdivideAsNeeded are false, no PNG and no image
				// map are produced.
				if (DocImage_SubdivideAsNeeded==true) 
				{
					//Determine whether subdividing is needed or not
					Rectangle bbox = EditorPanel.getBoundingBox();
					int origx=bbox.x;
					int origy=bbox.y;
					int origWidth=bbox.width;
					int origHeight=bbox.height;
					// For example, a 1300x700 box gives ratioW 0.5 and is split into left and
					// right halves. An 800x600 box gives ratioW 0.81 and is not split, although it
					// is wider than 650. A ratio below 0.75 means a side is over 650 or 700, so at
					// least one split flag is always set.
					double ratioH = MaxPixelHeight/(double)origHeight;
					double ratioW = MaxPixelWidth/(double)origWidth;
					boolean splitWidth=false;
					boolean splitHeight=false;
					int n;
					Vector<Rectangle> subrects=new Vector<Rectangle>(); //keeps track of rects in main image that get rendered
					Vector<String> subnames=new Vector<String>(); //keeps track of label names for subimages
			        
					if(ratioH<0.75 || ratioW<0.75) //check less than 75% scale factor needed
					{
						// On odd sizes the second half takes the extra pixel. A width of 1301
						// gives halves of 650 and 651.
						int midWidth=origWidth/2;
						int midHeight=origHeight/2;
						int restWidth=origWidth-midWidth;
						int restHeight=origHeight-midHeight;
						
						//Check if we need to subdivide the Main Picture
						if(origWidth>MaxPixelWidth)
						{
							splitWidth=true;
						}
						if(origHeight>MaxPixelHeight)
						{
							splitHeight=true;
						}
						if (splitWidth && splitHeight)
						{   //split the image into 4 quadrants
							subnames.add("Top Left");
							subrects.add(new Rectangle(origx,origy,midWidth,midHeight));
							subnames.add("Bottom Left");
							subrects.add(new Rectangle(origx,origy+midHeight,midWidth,restHeight));
							subnames.add("Top Right");
							subrects.add(new Rectangle(origx+midWidth,origy,restWidth,midHeight));
							subnames.add("Bottom Right");
							subrects.add(new Rectangle(origx+midWidth,origy+midHeight,restWidth,restHeight));
						}
						else if (splitWidth)
						{   //split the image into left half and right half
							subnames.add("Left");
							subrects.add(new Rectangle(origx,origy,midWidth,origHeight));
							subnames.add("Right");
							subrects.add(new Rectangle(origx+midWidth,origy,restWidth,origHeight));
						}
						else if (splitHeight)
						{   //split the image into top half and bottom half
							subnames.add("Top");
							subrects.add(new Rectangle(origx,origy,origWidth,midHeight));
							subnames.add("Bottom");
							subrects.add(new Rectangle(origx,origy+midHeight,origWidth,restHeight));
						}
					}
					else //We don't need to subdivide the main image
					{
						subnames.add("");	//Only 1 (main) model image (subnames vector is just a placeholder here)
						subrects.add(EditorPanel.getBoundingBox());	//Only 1 (main) model image
					}
			        
					//Now create and add an html picture element for each subimage, and then create and add its image map.
					for (n=0; n<subnames.size();n=n+1) 
					{
						// Each piece is scaled on its own, and its scale factor (index 1) drives
						// the matching image map.
						Vector<Object> ReturnValues = createSubImage(EditorPanel, subrects.elementAt(n), DocImage_ScaleImagesAsNeeded);
						Image MyPicture = (Image)(ReturnValues.elementAt(0));
						String ImageName=subnames.elementAt(n);
						generateAndIncludeImageFile(HtmlDoc,MyPicture,EditorPanel,Prefix,ModelName,"png",ImageName);
						generateAndIncludeImageMap(HtmlDoc,EditorPanel,ModelName,ImageName,subrects.elementAt(n),(Double)ReturnValues.elementAt(1));
					}
				}
			}
		}
			
		
		//Done with documenting the image
	}

	
	/** Generates & includes the image file in the html documentation */
	protected void generateAndIncludeImageFile(HTML HtmlDoc, Image image, BasePanelClass panel, String Prefix, String ModelName, String ImageType, String ImageName)
	{
		String ImageFileName = getImageFileName(ImageType,ModelName,ImageName);
		String ImageLabel =  getImageLabel(ModelName, ImageName);
		
		//Print the image file
		if (ImageType.equals("png")) {
			try
			{
				generatePNGFile(image, Prefix+ImageFileName, ImageLabel);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		
		//if (it's an SVG and we want to include the SVG) or (it's a PNG and we want to include the PNG)
		boolean IncludePNG = ImageType.equals("png") && DocImage_IncludePNG;
		boolean IncludeSVG = ImageType.equals("svg") && DocImage_IncludeSVG;
		if (IncludePNG || IncludeSVG)
		{
			String ImageMapName=getImageMapName(ModelName, ImageName);
			
			//Include the image file into the HTML document
			includeImage(HtmlDoc, image, ImageFileName, ImageLabel, ImageType, ImageMapName);
		}
	}
	
	
	protected String getImageFileName(String ImageType, String ModelName, String ImageName)
	{
		String filename="";
		if (ImageType.equals("svg"))
		{
	        filename = ModelName + ".svg";			
		}
		else if (ImageType.equals("png"))
		{
			if (ImageName.length()>0)
			{
				String imgfile = ImageName.replace(' ','-');	//filenames use dashes instead of spaces
				filename = ModelName + "-" + imgfile;
			}
			else
			{
				filename = ModelName;
			}
			// The "-scaled" suffix follows the flag, not whether scaling actually happened. For
			// example, "Server" with "Top Left" gives "Server-Top-Left-scaled.png". Any other
			// ImageType yields "".
			if (DocImage_ScaleImagesAsNeeded) {filename = filename + "-" + "scaled";}
	        filename = filename + ".png";
		}
		
		return filename;
	}

	
	protected String getImageLabel(String ModelName, String ImageName)
	{
		if (ImageName.equals("")) {
			return "Model: " + ModelName;
		} else {
			return "Model: " + ModelName + " (" + ImageName + ")";
		}
	}
	
	/** Include the image file into the HTML document. */
	protected void includeImage(HTML HtmlDoc, Image image, String ImageFileName, String ImageLabel, String ImageType, String ImageMapName)
	{
		String BoldLabel = HTML.bold(ImageLabel);
		try
		{
			HTML.picture(image, ImageFileName, ImageType, BoldLabel, HtmlDoc.Printer, ImageMapName);
		}
		catch (Exception e)
		{
			System.out.println("!! "+e);
			e.printStackTrace();
		}
	}
	

	/** Generates & includes the image map in the html documentation */
	protected void generateAndIncludeImageMap(HTML HtmlDoc, BasePanelClass panel, String ModelName, String ImageName, Rectangle clipRect, double scaleFactor)
	{				    
		// The map name must match the one passed to includeImage, so that the picture and its map
		// are linked.
		if (DocImage_IncludePNG) //no point generating if no PNG is going to be included to overlay it.  
		{
			//Get original (full-size) image map
			Vector<Vector<Object>> OriginalImageMap = panel.getImageMap();
			Vector<Vector<Object>> TransformedImageMap = new Vector<Vector<Object>>();
			
			//Create a new, transformed image map from the original image map by proportionately converting the imagemap point-coordinates to the portion of the image that was printed & scaled to the PNG 
			for (int i=0; i<OriginalImageMap.size(); i++)
			{
				//Copy the original element
				Vector<Object> OriginalImageMapElement = OriginalImageMap.elementAt(i);
				
				//Get its rectangle for processing
				Rectangle objectRect = (Rectangle)OriginalImageMapElement.elementAt(0);

				//Get only the intersection region within this rectangle & the clipping rectangle
				objectRect = objectRect.intersection(clipRect);
				if (!objectRect.isEmpty()) {				
					
					//Convert the rectangle coordinates
					objectRect.translate(-clipRect.x, -clipRect.y);
					// The double overload of setRect rounds outward to whole pixels.
					objectRect.setRect(objectRect.x*scaleFactor,objectRect.y*scaleFactor,objectRect.width*scaleFactor,objectRect.height*scaleFactor);
					
					//Rebuild the image map element with the converted rectangle and the original entries at index 1 and 2
					Vector<Object> TransformedImageMapElement = new Vector<Object>();
					TransformedImageMapElement.addElement(objectRect);
					TransformedImageMapElement.addElement(OriginalImageMapElement.elementAt(1));
					TransformedImageMapElement.addElement(OriginalImageMapElement.elementAt(2));
					
					//Add the transformed image map element to the transformed image map
					TransformedImageMap.addElement(TransformedImageMapElement);
				}
			}
			
			//Add HTML code for an image map to the HtmlDoc.
			HtmlDoc.Printer.println(HTML.imageMap(TransformedImageMap,ModelName,getImageMapName(ModelName, ImageName)));
		}
	}	
	
	
	
	/**
	 * Returns null when PNGs are not included. Otherwise it returns, for example,
	 * "ImageMap.Server-Top-Left".
	 */
	protected String getImageMapName(String ModelName, String ImageName)
	{
		String ImageMapName = null;
		
		if (DocImage_IncludePNG) {
			ImageMapName=ImageMapPrefix + ModelName;
			if (ImageName.length()>0)
			{
				String ProperImageName=ImageName.replace(' ','-');	//filenames use dashes instead of spaces
				ImageMapName=ImageMapName + "-" + ProperImageName;
			}
		}
		
		return ImageMapName;
	}
	
	
	
	/**
	 * Returns [Image, Double scale]. The vector is empty if rendering throws, and callers then
	 * fail on elementAt(0).
	 */
	public Vector<Object> createSubImage(BasePanelClass EditorPanel, Rectangle _bbox, boolean scaleAsNeeded)
	{	
		Image MyPicture=null;
		Graphics g=null;
		int MaxPixelHeight=700;
		int MaxPixelWidth=650;
		Vector<Object> ReturnValues=new Vector<Object>();
		
		Rectangle bbox = new Rectangle(_bbox); //don't change the box in the interface class, so copy it
		
		try
		{
			double scale = 1.0;
			
			//If needed (& requested via flag), scale the image down to a number of pixels appropriate for printing
			if (scaleAsNeeded && (bbox.width>MaxPixelWidth || bbox.height>MaxPixelHeight))
			{
				//Scale the image down to print correctly
				if (bbox.width>bbox.height) {
					//Scale the image down 'by width'
					scale = MaxPixelWidth/(double)bbox.width;
					bbox.width=MaxPixelWidth;
					bbox.height=(int)(bbox.height*scale);
				} else {
					//Scale the image down 'by height'
					scale = MaxPixelHeight/(double)bbox.height;
					bbox.width=(int)(bbox.width*scale);
					bbox.height=MaxPixelHeight;
				}
				
			}
	        //Create an image buffer & retrieve its graphics
			MyPicture = new BufferedImage(bbox.width, bbox.height, BufferedImage.TYPE_INT_RGB);
			g = MyPicture.getGraphics();
			
			// The panel draws at the given scale, so the origin is scaled too. Translating by it
			// places the box's top-left corner at (0,0) in the buffer.
			int tx =  (int)(bbox.x*scale);
			int ty =  (int)(bbox.y*scale);
			g.fillRect(0,0,bbox.width,bbox.height);
			g.translate(-tx,-ty);
			// Resizes the panel to the box's far corner, so the region being drawn lies inside the
			// panel.
			EditorPanel.setSize(new Dimension(bbox.x+bbox.width,bbox.y+bbox.height));
			
			//Have the EditorPanel print onto the image
			EditorPanel.documentImage(g, scale);

	        //Add the resulting image and the scale factor to the vector of return values
	        ReturnValues.addElement(MyPicture);
	        ReturnValues.addElement(new Double(scale));
		}
		catch (Exception e)
		{
			System.err.println("!! BaseInfoClass.createSubImage(HTML)");
			System.err.println("!! "+e);
			e.printStackTrace();
		}
        
		//Finish up
		return ReturnValues;
	}

	
	/**
	 * Failures are printed here and do not reach the caller, despite the throws clause.
	 */
	public void generatePNGFile(Image image, String FileName, String label) throws IOException
	{		
		try
		{
			PNG myPNG = new PNG( image, FileName, label );
			myPNG.compress();
			myPNG.print();
			myPNG.clear();
		}
		catch (Exception e)
		{
			System.err.println("!! BaseInfoClass.documentImage(HTML)");
			System.err.println("!! "+e);
			e.printStackTrace();
		}
	}
	
	// empty hooks, subclasses may override
	public void addingVertexToPanel(BaseVertexClass bvc)
	{
		
	}
	public void removingVertexFromPanel(BaseVertexClass bvc)
	{
		
	}
}
