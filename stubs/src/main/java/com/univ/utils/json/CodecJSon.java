// Stand-in for the host portal: JSON through Jackson.
package com.univ.utils.json;

import java.io.IOException;

import com.fasterxml.jackson.databind.ObjectMapper;

public class CodecJSon {

    public static String encodeObjectToJSonInString(Object objet) throws IOException {
        return new ObjectMapper().writeValueAsString(objet);
    }
}
