/*
 * Looks up which countries a document stage allows for one government-ID kind: it scans the
 * stage's identity document types, classifies each as passport, driving licence, national identity
 * card or residence permit, takes the first whose kind matches and returns its countries minus
 * UNSPECIFIED.
 */
package com.gallerex.sdk.presentation.smartform.governmentid;

import com.gallerex.sdk.common.data.Country;
import com.gallerex.sdk.common.data.IdentityDocumentType;
import com.gallerex.sdk.common.data.Stage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public abstract class DocumentCountries {

    /**
     * Countries of the first document type in the stage that matches the given kind, without
     * {@link Country#UNSPECIFIED}; an empty set if there is no such document type or it has no countries.
     */
    public static Set countriesFor(Stage.CustomStage.Document document, GovIdDocumentKind type) {
        Iterator it = document.getIdentityDocumentTypesSet$sdk_nonNfcRelease().iterator();
        IdentityDocumentType match = null;
        // The scan stops at the first match, so later entries of the same kind are never read.
        while (it.hasNext()) {
            IdentityDocumentType doc = (IdentityDocumentType) it.next();
            GovIdDocumentKind kindOf;
            if (doc instanceof IdentityDocumentType.Passport) {
                kindOf = GovIdDocumentKind.PASSPORT;
            } else if (doc instanceof IdentityDocumentType.DrivingLicence) {
                kindOf = GovIdDocumentKind.DRIVING_LICENSE;
            } else if (doc instanceof IdentityDocumentType.NationalIdentityCard) {
                kindOf = GovIdDocumentKind.NATIONAL_IDENTITY_CARD;
            } else if (doc instanceof IdentityDocumentType.ResidencePermit) {
                kindOf = GovIdDocumentKind.RESIDENCE_PERMIT;
            } else {
                // A type outside the four known subclasses throws here, even if a later entry
                // would have matched.
                throw new NoWhenBranchMatchedException();
            }
            if (kindOf == type) {
                match = doc;
                break;
            }
        }
        Set countrySet = null;
        Iterable countries;
        if (match != null && (countries = match.getCountrySet$sdk_nonNfcRelease()) != null) {
            ArrayList destination = new ArrayList();
            for (Object country : countries) {
                if (country != Country.UNSPECIFIED) {
                    destination.add(country);
                }
            }
            // toSet drops duplicates and keeps encounter order; for example [A, UNSPECIFIED, A, B]
            // yields {A, B}.
            countrySet = CollectionsKt.toSet(destination);
        }
        // A missing match and a null country set both end in the empty set, never null.
        return countrySet == null ? SetsKt.emptySet() : countrySet;
    }
}
