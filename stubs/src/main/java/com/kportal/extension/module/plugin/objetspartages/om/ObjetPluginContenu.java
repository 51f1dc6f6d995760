// Stand-in for the host portal: a plug-in content attached to a META row (a comment, say).
package com.kportal.extension.module.plugin.objetspartages.om;

public class ObjetPluginContenu {}
