/*
 * White header panel laid out with GridBagLayout through SwingHelper.add: one logo picture on the
 * west, a second on the east, and between them a blue title label and a red status label. Each
 * constructor funnels into initializePanel, which loads each picture from the root's Images folder
 * unless an Image is supplied. Afterwards setStatus, setImages and setImageRoot change the labels
 * and pictures in place and repaint.
 */
package edu.illinois.mobius.legacy.Mobius.Utils;

import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.legacy.Mobius.Globals.Globals;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class MobiusLogoPanel extends JPanel
{

  private static final long serialVersionUID = -6421083279814991060L;
  
  protected JLabel Copyright;
  protected JLabel StatusBar;
  protected JLabel FrameName;
  protected Picture Logo;
  protected Picture PerformLogo;

  /**
   * Looked up as root, separator, "Images", separator, file. With root "./" and separator "/",
   * this gives ".//Images/SmallMobiusLogo.gif".
   */
  private static final String MobiusLogoFile = "SmallMobiusLogo.gif";
  private static final String PerformLogoFile = "SmallPerform.gif";

  public static final Font CopyrightFont = MobiusFont.mediumSansFont;
  public static final Font StatusBarFont = MobiusFont.mediumSansFont;

  private static final int LabelWidth = 500;
  private static final int LabelHeight = 20;

  private static final int ImageSize = 64;



  public MobiusLogoPanel()
    {
      // Uses "./" as root and an empty component name, so the title has two spaces between the
      // name and the version.
      initializePanel("./", getLogoName(""), null, null);
    }

  public MobiusLogoPanel(String TheInstallationRoot, String TheFrameName)
    {
      initializePanel(TheInstallationRoot, getLogoName(TheFrameName), null, null);

    }

  private String getLogoName(String componentName)
    {
      // Joins the Globals name, the component name and the version with single spaces, then
      // appends the beta suffix directly to the version.
      return Globals.getName() + " " + componentName + " " + Globals.getVersion() + Globals.getBetaVersion();
    }

  /**
   * Takes the right image before the left one and forwards them swapped, so TheLeftImage becomes
   * Logo and TheRightImage becomes PerformLogo. A null for either falls back to its image file.
   */
  public MobiusLogoPanel(String TheInstallationRoot, String TheFrameName, Image TheRightImage, Image TheLeftImage)
    {
      initializePanel(TheInstallationRoot, getLogoName(TheFrameName), TheLeftImage, TheRightImage);
    }


  protected void initializePanel(String TheInstallationRoot, String TheFrameName, Image TheLeftImage, Image TheRightImage)
    {
      GridBagLayout TheLayout = new GridBagLayout();
      String FileSeparator = File.separator;

      setLayout(TheLayout);
      setBackground(Color.white);
      Copyright = new JLabel("Copyright"+'\u00A9'+" 1999-2005 The Board of Trustees of the University of Illinois");
      Copyright.setFont(CopyrightFont);
      Copyright.setForeground(Color.blue);
      Copyright.setBackground(Color.white);
      Logo = new Picture();
      if(TheLeftImage == null)
        {
          Logo.setImageFile(TheInstallationRoot + FileSeparator + "Images" + FileSeparator + MobiusLogoFile);
        }
      else
        {
          Logo.setImage(TheLeftImage);
        }
      Logo.setBackground(Color.white);
      Logo.setSize(ImageSize, ImageSize);

      SwingHelper.add(this,Logo,3,1,0,0,0.0,0.0,GridBagConstraints.WEST,GridBagConstraints.BOTH,new Insets(0,0,0,0));

      PerformLogo = new Picture();
      if(TheRightImage == null)
        {
          PerformLogo.setImageFile(TheInstallationRoot + FileSeparator + "Images" + FileSeparator + PerformLogoFile);
        }
      else
        {
          PerformLogo.setImage(TheRightImage);
        }
      PerformLogo.setBackground(Color.white);
      PerformLogo.setSize(ImageSize, ImageSize);
      SwingHelper.add(this,PerformLogo,3,1,2,0,0.0,0.0,GridBagConstraints.EAST,GridBagConstraints.BOTH,new Insets(0,0,0,0));

      FrameName = new JLabel(TheFrameName);
      FrameName.setFont(CopyrightFont);
      FrameName.setForeground(Color.blue);
      FrameName.setBackground(Color.white);
      FrameName.setSize(LabelWidth,LabelHeight);

      SwingHelper.add(this,FrameName,1,1,1,0,1.0,1.0,GridBagConstraints.WEST,GridBagConstraints.BOTH,new Insets(0,0,0,0));

      StatusBar = new JLabel("");
      StatusBar.setFont(StatusBarFont);
      StatusBar.setForeground(Color.red);
      StatusBar.setBackground(Color.white);
      StatusBar.setSize(LabelWidth,LabelHeight);

      SwingHelper.add(this,StatusBar,1,1,1,1,1.0,1.0,GridBagConstraints.WEST,GridBagConstraints.BOTH,new Insets(0,0,0,0));

      setSize(600,100);
    }



  /**
   * Reloads both pictures from files under the new root, replacing any Image given through a
   * constructor or setImages.
   */
  public void setImageRoot(String TheMobiusRoot)
    {
      String FileSeparator = File.separator;

      Logo.setImageFile(TheMobiusRoot + FileSeparator + "Images" + FileSeparator + MobiusLogoFile);
      PerformLogo.setImageFile(TheMobiusRoot + FileSeparator + "Images" + FileSeparator + PerformLogoFile);
      repaint();
    }


  public void setStatus(String TheStatus)
    {
      StatusBar.setText(TheStatus);
      repaint();
    }

  public void clearStatus()
    {
      StatusBar.setText("");
    }

  /**
   * Sets both pictures directly; unlike the constructors, it has no fallback to the image files.
   */
  public void setImages(Image TheLeftImage, Image TheRightImage)
    {
      Logo.setImage(TheLeftImage);
      PerformLogo.setImage(TheRightImage);
      repaint();
    }

  /**
   * These getters return the live components, so changes made through them show in the panel.
   */
  public Picture getLogo()
    {
      return Logo;
    }

  public Picture getPerformLogo()
    {
      return PerformLogo;
    }

  public JLabel getFrameName()
    {
      return FrameName;
    }

}
