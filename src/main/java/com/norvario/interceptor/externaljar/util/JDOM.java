/*
 * Uses JDOM 1 to parse XML text into a Document, write elements back out as strings, and select
 * nodes by XPath. Parsing and XPath failures are rethrown wrapped in RuntimeException, so callers
 * only see unchecked errors. A typical order is parse, then findElements on the Document, then
 * stringify on the elements found.
 */
package com.norvario.interceptor.externaljar.util;

import java.io.StringReader;
import java.util.List;
import java.util.Map;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;
import org.jdom.xpath.XPath;

public class JDOM {

    public Document parse(String xml) {
        try {
            final SAXBuilder builder = new SAXBuilder();
            // Do not resolve external entities or DTDs
            builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            // The input is read through a Reader as characters, so an encoding named in the XML
            // prolog does not control how it is decoded.
            return builder.build(new StringReader(xml));
        } catch (Exception e) {
            // Any failure is wrapped here, including a parser that rejects one of the features set
            // above.
            throw new RuntimeException(e);
        }
    }

    public String stringify(Element element) {
        // Defaults to the raw format, which adds no indentation or line breaks.
        return stringify(element, false);
    }

    public String stringify(Element element, boolean pretty) {
        XMLOutputter out = new XMLOutputter();
        if (pretty) {
            // The pretty format indents nested elements and places them on separate lines.
            out.setFormat(Format.getPrettyFormat());
        } else {
            out.setFormat(Format.getRawFormat());
        }
        return out.outputString(element);
    }

    public String stringify(List<Element> elementList) {
        // Elements are joined with no separator and no enclosing root, so two elements do not form
        // one well-formed document; an empty list gives "".
        StringBuilder xmlReturn = new StringBuilder();
        for(Element element:elementList) {
            xmlReturn.append(stringify(element));
        }
        return xmlReturn.toString();
    }

    @SuppressWarnings("unchecked")
    public List<Element> findElements(Document document, String condition) {
        try {
            XPath xpath = XPath.newInstance(condition);
            // selectNodes returns every matching node, so the condition must select elements for
            // the unchecked List<Element> to hold.
            return xpath.selectNodes(document);
        } catch (JDOMException ex) {
            throw new RuntimeException(ex);
        }
    }

    public List<Element> findElements(Document document, String condition, Map<String, String> namespaces) {
        try {
            XPath xpath = XPath.newInstance(condition);
            // Prefixes are registered before selectNodes so prefixed names in the condition
            // resolve; each entry maps a prefix to a URI, and a null map throws
            // NullPointerException here.
            for (Map.Entry<String, String> namespace : namespaces.entrySet()) {
                xpath.addNamespace(namespace.getKey(), namespace.getValue());
            }

            return xpath.selectNodes(document);
        } catch (JDOMException ex) {
            throw new RuntimeException(ex);
        }
    }

}
