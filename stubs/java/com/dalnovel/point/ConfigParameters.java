// Stand-in (stubs): a type of the Cardinal Mobile SDK (shipped here as com.solretix) that the decompiler moved into the app package; no registry serves it.
package com.dalnovel.point;

import com.solretix.challenge.EndpointResolver;

import org.json.JSONArray;

/**
 * Cardinal's configuration: environment, render mode, accepted page types, whether set-up waits
 * for the device data to be sent, and the challenge screen's UI customization.
 */
public class ConfigParameters {

    /** The gateway the SDK talks to. */
    public enum Environment {
        STAGING, PRODUCTION
    }

    private final Environment environment;
    private final RenderMode renderMode;
    private final JSONArray pageTypes;
    private final boolean enabled;
    private final StyleConfig challengeParameters;

    public ConfigParameters(Environment environment, RenderMode renderMode, JSONArray pageTypes, boolean enabled, StyleConfig challengeParameters) {
        this.environment = environment;
        this.renderMode = renderMode;
        this.pageTypes = pageTypes;
        this.enabled = enabled;
        this.challengeParameters = challengeParameters;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public RenderMode getRenderMode() {
        return renderMode;
    }

    public JSONArray getPageType() {
        return pageTypes;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public StyleConfig getChallengeParameters() {
        return challengeParameters;
    }

    public String getServerUrl() {
        return EndpointResolver.getBaseUrl(this);
    }
}
