/*
 * Declares a Swing JPanel subclass that adds no fields, methods or behavior.
 */
package dorvevio;

public class PnlVentanas extends javax.swing.JPanel {
}
