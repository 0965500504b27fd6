/*
 * Builds a Cognito developer-authenticated identity whose id and token are fixed at construction,
 * handing account, pool and region to the base class and reporting one constant provider name.
 */
package com.evdedex.agoraimages.presentation.login.manager.amazon;

import com.amazonaws.auth.AWSAbstractCognitoDeveloperIdentityProvider;
import com.amazonaws.regions.Regions;

public class AmazonIdentityProviderManager extends AWSAbstractCognitoDeveloperIdentityProvider {

    public AmazonIdentityProviderManager(
            String accountId,
            String identityPoolId,
            Regions region,
            String identityId, String token) {
        super( accountId, identityPoolId, region );
        setIdentityId(identityId);
        setToken(token);
    }

    @Override
    public String getProviderName() {
        return "login.agora.service";
    }
}
