/*
 * Resolves a role id into a Role by first searching contacts under the root link, then following
 * the matching contact's member link and pairing the contact with the member found there. Both
 * requests go through a data service chosen by the type given at construction. A missing contact
 * or member ends the stream with no Role, after posting a not-found event.
 */
package com.cyratia.core.managers.role;

import android.util.Log;

import com.cyratia.api.models.Contacts;
import com.cyratia.api.models.Members;
import com.cyratia.api.models.items.Contact;
import com.cyratia.api.models.items.Member;
import com.cyratia.core.CoreApplication;
import com.cyratia.core.event_bus.EventBus;
import com.cyratia.core.events.RoleNotFoundEvent;
import com.cyratia.core.models.Role;
import com.cyratia.core.services.data.DataServiceFactory;
import com.cyratia.core.services.data.DataServiceType;
import com.cyratia.core.services.data.IDataService;

import rx.Observable;

@Deprecated
public class RoleManager implements IRoleManager {

    private final DataServiceType mType;

    public RoleManager(DataServiceType type){
        mType = type;
    }

    @Override
    public Observable<Role> getRole(String roleId) {
        final long start = System.currentTimeMillis();
        // A new service is obtained on each call, and that one instance serves both the contact
        // search and the member request below.
        IDataService service = new DataServiceFactory().getDataService(mType);
        return service.get(Contacts.class, CoreApplication.Companion.getRootLink() + "contacts/search?id=" + roleId)
                .switchMap(contacts -> {
                    Contact contact = contacts.findContactWithId(roleId);

                    if (contact == null) {
                        // Subscribers see completion with no Role here, so the timing log below
                        // does not run for a role that was not found.
                        return getEmptyObservable(roleId);
                    }

                    return service.get(Members.class, contact.getLink("member"))
                            .map(members -> members.findMemberWithId(contact.getMemberId()))
                            .switchMap(member -> {
                                if (member == null) {
                                    return getEmptyObservable(roleId);
                                }
                                return Observable.just(new Role(contact, member));
                            });
                })
                .doOnNext(role -> {
                    // start is captured when getRole is called, not on subscription, so the logged
                    // time also counts any delay before something subscribes.
                    Log.d("RoleManager","Took "+ (System.currentTimeMillis() - start)+ "ms to process roles");
                });
    }

    protected Observable<Role> getEmptyObservable(String roleId){
        // defer holds back the event post until subscription, so building the observable alone
        // posts nothing, and each subscription posts once.
        return Observable.defer(() -> {
            EventBus.getInstance().post(new RoleNotFoundEvent(roleId));
            return Observable.empty();
        });
    }
}
