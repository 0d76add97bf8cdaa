package edu.illinois.mobius.legacy.Mobius.Utils;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

public class Picture
extends Canvas
{
	private static final long serialVersionUID = -1869709744565618644L;

	/**
	 * Creates an empty picture.
	 **/
	public				Picture()
	{
		super();
		theImage=null;
		TheDimension=new Dimension(50,50);
		PictureMonitor=new MediaTracker(this);
	}

	/**
	 * Load the given image and display it.
	 **/
	public void			setImageFile(String TheFile)
	{
		PictureMonitor=new MediaTracker(this);
		theImage=getToolkit().getImage(TheFile);
		PictureMonitor.addImage(theImage,0);
		resize(theImage.getWidth(this),theImage.getHeight(this));
		TheDimension=
			new Dimension(theImage.getWidth(this),
				      theImage.getHeight(this));
		try	{
		    PictureMonitor.waitForID(0);
		} catch (InterruptedException e) {
		    System.out.println("!! MobiusLogoPanel.setImageRoot(String): Image loading interrupted "+e);
		}
	}

	public void	setImage(Image TheNewImage)
	{
		theImage=TheNewImage;
		TheDimension=
			new Dimension(TheNewImage.getWidth(this),
				      TheNewImage.getHeight(this));
		repaint();
	}

	public Image	getImage()
	{
		return theImage;
	}

	/**
	 * set the size of the bounding box for this object.
	 **/
	public void		resize(int x,int y)
	{
		setSize(x,y);
	}
	/**
	 * set the size of the bounding box for this object.
	 **/
	public void		setSize(int x,int y)
	{
		TheDimension.width=x;
		TheDimension.height=y;
	}
	/**
	 * get the size of the bounding box for this object.
	 **/
	public Dimension	getMinimumSize()
	{
		return TheDimension;
	}
	/**
	 * get the size of the bounding box for this object.
	 **/
	public Dimension	getPreferredSize()
	{
		return TheDimension;
	}

	/**
	 * Paints without clearing the background first.
	 **/
	public void		update(Graphics g)
	{
		gfx=g;
		paint(g);
	}
	public void		repaintalready()
	{
	}

	public void paint(Graphics g)
	{
		gfx=g;
		try{
			PictureMonitor.waitForAll();
		}
		catch (Exception e)
		{System.err.println("!! Picture.paint(Graphics)");}

		if(theImage!=null)
			g.drawImage(theImage,0,0,this);

		if(TheDimension.width< 0)
		{
			TheDimension=
				new Dimension(theImage.getWidth(this),
					theImage.getHeight(this));
		}
	}

	// private class variables
	protected Image	theImage;
	protected MediaTracker	PictureMonitor;
	protected Dimension	TheDimension;
	
	protected Graphics gfx=null;

	private static final boolean		Debug=false;
	private static final boolean		DebugDimension=false;
};
