// Stand-in for AndroidAutoSize: layout subunit choice.
package me.jessyan.autosize.unit;

public enum Subunits {
    MM
}
