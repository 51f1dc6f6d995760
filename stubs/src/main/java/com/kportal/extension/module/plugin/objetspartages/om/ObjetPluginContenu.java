// Stand-in for the host portal: a plug-in content attached to a META row (a comment, say).
package com.kportal.extension.module.plugin.objetspartages.om;

public class ObjetPluginContenu {

    private final Long id;

    public ObjetPluginContenu(Long id) {
        this.id = id;
    }

    public Long getId() { return id; }
}
