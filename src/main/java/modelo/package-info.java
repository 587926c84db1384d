/**
 * The requirements document and its elements; toXML writes their fields as they are.
 */
@XmlAccessorType(XmlAccessType.FIELD)
package modelo;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
