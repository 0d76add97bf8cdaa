package edu.illinois.mobius.atomic.advise.meta.models.components.impl;

import edu.illinois.mobius.atomic.advise.meta.models.components.ComponentsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.components.GraphElement;
import edu.illinois.mobius.atomic.advise.meta.models.components.SystemDiagram;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Graph Element</b></em>': a code object drawn in the system diagram at a position and size. <!--
 * end-user-doc -->
 *
 * @generated
 */
public class GraphElementImpl extends CodeObjectImpl implements GraphElement {
	/**
	 * @generated
	 * @ordered
	 */
	protected static final int XPOS_EDEFAULT = 0;

	/**
	 * @generated
	 * @ordered
	 */
	protected int xpos = XPOS_EDEFAULT;

	/**
	 * @generated
	 * @ordered
	 */
	protected static final int YPOS_EDEFAULT = 0;

	/**
	 * @generated
	 * @ordered
	 */
	protected int ypos = YPOS_EDEFAULT;

	/**
	 * @generated
	 * @ordered
	 */
	protected static final int WIDTH_EDEFAULT = 0;

	/**
	 * @generated
	 * @ordered
	 */
	protected int width = WIDTH_EDEFAULT;

	/**
	 * @generated
	 * @ordered
	 */
	protected static final int HEIGHT_EDEFAULT = 0;

	/**
	 * @generated
	 * @ordered
	 */
	protected int height = HEIGHT_EDEFAULT;

	/**
	 * @generated
	 */
	protected GraphElementImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ComponentsPackage.Literals.GRAPH_ELEMENT;
	}

	/**
	 * @generated
	 */
	@Override
	public int getXpos() {
		return xpos;
	}

	/**
	 * @generated
	 */
	@Override
	public void setXpos(int newXpos) {
		int oldXpos = xpos;
		xpos = newXpos;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ComponentsPackage.GRAPH_ELEMENT__XPOS, oldXpos, xpos));
	}

	/**
	 * @generated
	 */
	@Override
	public int getYpos() {
		return ypos;
	}

	/**
	 * @generated
	 */
	@Override
	public void setYpos(int newYpos) {
		int oldYpos = ypos;
		ypos = newYpos;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ComponentsPackage.GRAPH_ELEMENT__YPOS, oldYpos, ypos));
	}

	/**
	 * @generated
	 */
	@Override
	public int getWidth() {
		return width;
	}

	/**
	 * @generated
	 */
	@Override
	public void setWidth(int newWidth) {
		int oldWidth = width;
		width = newWidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ComponentsPackage.GRAPH_ELEMENT__WIDTH, oldWidth, width));
	}

	/**
	 * @generated
	 */
	@Override
	public int getHeight() {
		return height;
	}

	/**
	 * @generated
	 */
	@Override
	public void setHeight(int newHeight) {
		int oldHeight = height;
		height = newHeight;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ComponentsPackage.GRAPH_ELEMENT__HEIGHT, oldHeight, height));
	}
	/**
	 * The diagram holding this element.
	 *
	 * @generated NOT
	 */
	@Override
	public SystemDiagram getSystemDiagram() {
		return eContainer() instanceof SystemDiagram ? (SystemDiagram) eContainer() : null;
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ComponentsPackage.GRAPH_ELEMENT__XPOS:
				return getXpos();
			case ComponentsPackage.GRAPH_ELEMENT__YPOS:
				return getYpos();
			case ComponentsPackage.GRAPH_ELEMENT__WIDTH:
				return getWidth();
			case ComponentsPackage.GRAPH_ELEMENT__HEIGHT:
				return getHeight();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ComponentsPackage.GRAPH_ELEMENT__XPOS:
				setXpos((Integer) newValue);
				return;
			case ComponentsPackage.GRAPH_ELEMENT__YPOS:
				setYpos((Integer) newValue);
				return;
			case ComponentsPackage.GRAPH_ELEMENT__WIDTH:
				setWidth((Integer) newValue);
				return;
			case ComponentsPackage.GRAPH_ELEMENT__HEIGHT:
				setHeight((Integer) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ComponentsPackage.GRAPH_ELEMENT__XPOS:
				setXpos(XPOS_EDEFAULT);
				return;
			case ComponentsPackage.GRAPH_ELEMENT__YPOS:
				setYpos(YPOS_EDEFAULT);
				return;
			case ComponentsPackage.GRAPH_ELEMENT__WIDTH:
				setWidth(WIDTH_EDEFAULT);
				return;
			case ComponentsPackage.GRAPH_ELEMENT__HEIGHT:
				setHeight(HEIGHT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ComponentsPackage.GRAPH_ELEMENT__XPOS:
				return xpos != XPOS_EDEFAULT;
			case ComponentsPackage.GRAPH_ELEMENT__YPOS:
				return ypos != YPOS_EDEFAULT;
			case ComponentsPackage.GRAPH_ELEMENT__WIDTH:
				return width != WIDTH_EDEFAULT;
			case ComponentsPackage.GRAPH_ELEMENT__HEIGHT:
				return height != HEIGHT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (xpos: ");
		result.append(xpos);
		result.append(", ypos: ");
		result.append(ypos);
		result.append(", width: ");
		result.append(width);
		result.append(", height: ");
		result.append(height);
		result.append(')');
		return result.toString();
	}
} //GraphElementImpl
