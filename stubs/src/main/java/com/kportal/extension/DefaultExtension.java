// Stand-in for the host portal: an extension declared in its context.
package com.kportal.extension;

import java.util.List;

public class DefaultExtension implements IExtension {

    private final String id;

    private final List<ObjetExtension> objets;

    public DefaultExtension(String id, List<ObjetExtension> objets) {
        this.id = id;
        this.objets = objets;
    }

    @Override
    public String getId() { return id; }

    @Override
    public List<ObjetExtension> getObjets() { return objets; }
}
