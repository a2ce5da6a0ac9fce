package app.dial.design;

/**
 * Has no fields or methods, so its instances carry no state.
 */
public class EmptyDialDesign {

}
