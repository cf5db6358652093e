package com.dalnovel.point;

/**
 * Cardinal's label customization: font, colour and size of the challenge screen's texts.
 */
public class TextSettings extends com.solretix.challenge.Mm {
}
