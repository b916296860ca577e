/*
 * Builds and wires the app's object graph from one LaurierApplication: the builder seeds it, the
 * constructor runs initialize once, and inject(LaurierApplication) then gives the application a
 * dispatching injector and the session tracker. Most app-wide objects sit behind DoubleCheck, so
 * each is built on its first get() and shared after that. Eighteen builder and Impl pairs, one per
 * activity or fragment class, are reached through injectorMap. Each Impl builds a new view,
 * presenter and helpers for the instance it injects, and reads the shared objects from the outer
 * provider fields. Those fields must be set by initialize before any injection runs.
 */
package press.laurier.app.application.di;

import android.content.ClipboardManager;
import android.content.Context;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import app.analytics.AnalyticsTracker;
import app.ads.DfpBannerLoader;
import app.core.data.network.api.ApiClient;
import app.api.ApiService;
import app.api.ConnectivityChecker;
import app.api.NetworkChecker;
import app.article.contract.ArticleObserver;
import app.article.contract.ArticleView;
import app.article.di.ArticleLifecycleModule_ProvideLifecycleFactory;
import app.article.di.ArticleModule;
import app.article.di.ArticlePresenterModule_ProvideArticlePresenterFactory;
import app.article.di.ArticleViewModule_ProvideArticleViewFactory;
import app.article.factory.SessionTrackerFactory;
import app.article.factory.SessionTracker;
import app.article.list.contract.ArticleListPagerPresenter;
import app.article.list.contract.ArticleListPagerView;
import app.article.list.di.ArticleListModule;
import app.article.list.di.ArticleListViewProvider;
import app.article.list.di.ArticlePresenterProvider;
import app.article.list.presenter.ArticleListPresenter;
import app.article.view.ArticleFragment;
import app.clip.contract.ClipArticlePresenter;
import app.clip.contract.ClipArticleView;
import app.clip.contract.ClipEditorListView;
import app.clip.contract.ClipPresenter;
import app.clip.contract.EditorListPresenter;
import app.clip.di.ClipEditorListModule;
import app.clip.di.ClipEditorListModule_ProvideClipEditorListPresenterFactory;
import app.clip.di.ClipFragmentModule_ProvideClipEditorFragmentFactory;
import app.clip.di.ClipListModule;
import app.clip.di.ClipListPresenterModule_ProvideClipListPresenterFactory;
import app.clip.di.ClipListViewModule_ProvideClipListFragmentFactory;
import app.clip.di.ClipModule;
import app.clip.di.ClipPresenterModule_ProvideClipPresenterFactory;
import app.clip.service.ClipService;
import app.deeplink.DeepLinkHandlerFactory;
import app.deeplink.DynamicLinkOpener;
import app.deeplink.DynamicLinkResolver;
import app.deeplink.DynamicLinkResolverFactory;
import app.deeplink.UriParser;
import app.di.editor.EditorActivityProvider;
import app.di.editor.EditorArticlesModule;
import app.di.editor.EditorArticlesPresenterFactory;
import app.di.editor.EditorDependencyFactory;
import app.di.editor.EditorModule;
import app.di.editor.EditorPresenterProvider;
import app.di.editor.EditorTimelineListModule;
import app.di.editor.EditorTimelineListProvider;
import app.di.editor.LifecycleProvider;
import app.di.editor.PickupEditorListModule;
import app.di.editor.PickupEditorListProvider;
import app.di.editor.PickupProvider;
import app.di.editor.RxLifecycleBinderProvider;
import app.di.editor.TimelineProvider;
import app.di.editor.inject.EditorArticlesFragment;
import app.di.editor.inject.EditorArticlesInjector;
import app.di.editor.inject.EditorTimelineInjector;
import app.di.editor.inject.EditorTimelineListFragment;
import app.di.editor.inject.PickupEditorInjector;
import app.di.editor.inject.PickupEditorListFragment;
import app.editor.view.EditorDetailView;
import app.editor.view.EditorListView;
import app.editor.view.PickupEditorPresenterContract;
import app.editor.view.EditorTimelineListView;
import app.editor.view.EditorTimelinePresenter;
import app.editor.view.PickupEditorPresenter;
import app.media.contract.ClipMediaContract;
import app.media.contract.ClipMediaViewContract;
import app.media.contract.MediaActivityContract;
import app.media.contract.MediaPresenterContract;
import app.media.contract.MediaTimelineListContract;
import app.media.contract.MediaTimelineListViewContract;
import app.media.contract.PickupMediaPresenterContract;
import app.media.contract.PickupMediaViewContract;
import app.media.di.ClipMediaListProvider;
import app.media.di.ClipMediaModule;
import app.media.di.ClipMediaPresenterProvider;
import app.media.di.MediaActivityViewProvider;
import app.media.di.MediaArticlesModule;
import app.media.di.MediaArticlesProvider;
import app.media.di.MediaLifecycleProvider;
import app.media.di.MediaModule;
import app.media.di.MediaPresenterProvider;
import app.media.di.MediaRxLifecycleBinderProvider;
import app.media.di.MediaTimelineListModule;
import app.media.di.MediaTimelineListProvider;
import app.media.di.MediaViewProvider;
import app.media.di.PickupMediaListModule;
import app.media.di.PickupMediaListProvider;
import app.media.di.PickupMediaProvider;
import app.media.di.TimelineMediaProvider;
import app.media.injector.ClipMediaInjector;
import app.media.injector.ClipWriterFragment;
import app.media.injector.MediaFragment;
import app.media.injector.MediaInjector;
import app.media.injector.MediaListInjector;
import app.media.injector.PickupFragment;
import app.media.injector.PickupMediaInjector;
import app.media.injector.TimelineFragment;
import app.prefs.AppPreferences;
import app.setting.bridge.SettingBridge;
import app.setting.bridge.SettingPresenterFactory;
import app.setting.bridge.SettingViewFactory;
import app.setting.presenter.SettingPresenter;
import app.setting.view.SettingPresenterContract;
import app.setting.view.SettingView;
import app.text.clipboard.ClockFactory;
import app.text.clipboard.ClipboardHelper;
import app.text.clipboard.ClipboardHelperFactory;
import app.writer.view.WriterArticleListView;
import app.writer.view.WriterTagView;

import press.laurier.app.application.LaurierApplicationInjector;
import press.laurier.app.application.LaurierApplication;
import press.laurier.app.application.di.module.AppModule;
import press.laurier.app.application.di.module.ApplicationContextFactory;
import press.laurier.app.application.di.module.ArticleActivitySubcomponent;
import press.laurier.app.application.di.module.ArticleFragmentSubcomponent;
import press.laurier.app.application.di.module.ArticleListFragmentSubcomponent;
import press.laurier.app.application.di.module.ArticleListPagerFragmentSubcomponent;
import press.laurier.app.application.di.module.CacheProviderFactory;
import press.laurier.app.application.di.module.ClipFragmentSubcomponent;
import press.laurier.app.application.di.module.ClipListFragmentSubcomponent;
import press.laurier.app.application.di.module.ClipListPagerFragmentSubcomponent;
import press.laurier.app.application.di.module.ClipboardManagerFactory;
import press.laurier.app.application.di.module.ConfigProviderFactory;
import press.laurier.app.application.di.module.ContextBoundProviderFactory;
import press.laurier.app.application.di.module.DependentServiceProviderFactory;
import press.laurier.app.application.di.module.DependentStoreProviderFactory;
import press.laurier.app.application.di.module.DetailScreenSubcomponent;
import press.laurier.app.application.di.module.EditorActivitySubcomponent;
import press.laurier.app.application.di.module.EventBusFactory;
import press.laurier.app.application.di.module.FeedFragmentSubcomponent;
import press.laurier.app.application.di.module.FeedPagerFragmentSubcomponent;
import press.laurier.app.application.di.module.FirebaseDynamicLinksFactory;
import press.laurier.app.application.di.module.HomeActivitySubcomponent;
import press.laurier.app.application.di.module.MediaActivitySubcomponent;
import press.laurier.app.application.di.module.PageFragmentSubcomponent;
import press.laurier.app.application.di.module.PageSubcomponent;
import press.laurier.app.application.di.module.ServiceProviderFactory;
import press.laurier.app.application.di.module.SettingFragmentSubcomponent;
import press.laurier.app.application.di.module.SettingsScreenSubcomponent;
import press.laurier.app.application.di.module.StoreProviderFactory;
import press.laurier.app.application.di.module.StreamScreenSubcomponent;
import press.laurier.app.application.di.module.TrackerProviderFactory;
import press.laurier.app.application.injection.PresenterFactory;
import press.laurier.app.application.injection.Navigator;
import press.laurier.app.application.impl.RxLifecycleBinder;
import press.laurier.app.article.activity.ArticleActivity;
import press.laurier.app.article.activity.ArticleActivityInjector;
import press.laurier.app.article.presenter.ArticleActivityPresenter;
import press.laurier.app.clip.fragment.ClipEditorListFragment;
import press.laurier.app.clip.fragment.ClipFragmentInjector;
import press.laurier.app.clip.fragment.ClipListFragment;
import press.laurier.app.clip.fragment.ClipListFragmentInjector;
import press.laurier.app.clip.fragment.ClipListPagerFragment;
import press.laurier.app.clip.fragment.ClipListPagerFragmentInjector;
import press.laurier.app.clip.presenter.ClipEditorListPresenter;
import press.laurier.app.clip.presenter.ClipListPresenter;
import press.laurier.app.clip.presenter.ClipPresenterBridge;
import press.laurier.app.editor.activity.EditorActivity;
import press.laurier.app.editor.activity.EditorActivityInjector;
import press.laurier.app.editor.model.Editor;
import press.laurier.app.editor.presenter.EditorArticlesPresenter;
import press.laurier.app.editor.presenter.EditorPresenter;
import press.laurier.app.editor.presenter.EditorTimelineListPresenter;
import press.laurier.app.editor.presenter.PickupEditorListPresenter;
import press.laurier.app.home.activity.HomeActivity;
import press.laurier.app.home.activity.HomeActivityWidgetSetter;
import press.laurier.app.list.fragment.ArticleListFragment;
import press.laurier.app.list.fragment.ArticleListFragmentInjector;
import press.laurier.app.list.fragment.ArticleListPagerFragment;
import press.laurier.app.list.fragment.ArticleListPagerFragmentInjector;
import press.laurier.app.media.activity.MediaActivity;
import press.laurier.app.media.activity.MediaActivityAccessor;
import press.laurier.app.media.model.Media;
import press.laurier.app.media.presenter.ClipMediaListPresenter;
import press.laurier.app.media.presenter.MediaArticlesPresenter;
import press.laurier.app.media.presenter.MediaPresenter;
import press.laurier.app.media.presenter.MediaTimelineListPresenter;
import press.laurier.app.media.presenter.PickupMediaListPresenter;
import press.laurier.app.setting.fragment.SettingFragment;
import press.laurier.app.setting.fragment.SettingFragmentInjector;

/**
 * Holds the app-wide providers and the eighteen subcomponent builder providers as fields; the
 * nested Impl classes are inner classes, so they read these fields through AppComponentImpl.this
 * on every injection.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Shared ApiClient from the module. It also feeds apiService, and the media and editor
     * activities and their article lists take it directly.
     */
    private Provider<ApiClient> apiClient;

    /**
     * Wraps the seeded LaurierApplication; InstanceFactory returns that one object on every get().
     * Its only reader here is ApplicationContextFactory.
     */
    private Provider<LaurierApplication> application;

    /**
     * Single EventBus; navigator is built on it, and both ArticleActivity and its presenter
     * receive it.
     */
    private Provider<EventBus> eventBus;

    /**
     * FirebaseDynamicLinks from the module; dynamicLinkResolver is its only reader in this class.
     */
    private Provider<FirebaseDynamicLinks> dynamicLinks;

    /**
     * Resolver built around dynamicLinks; only dynamicLinkOpener takes it.
     */
    private Provider<DynamicLinkResolver> dynamicLinkResolver;

    /**
     * Application Context supplied through AppModule from the application provider;
     * appPreferences, analyticsTracker, navigator and clipboardManager are built on it.
     */
    private Provider<Context> context;

    /**
     * Android ClipboardManager obtained with context; clipboardHelper is its only reader.
     */
    private Provider<ClipboardManager> clipboardManager;

    /**
     * Read only by the setting screen's presenter.
     */
    private Provider<ClipboardHelper> clipboardHelper;

    /**
     * Built from the module alone; ArticleActivity receives it through injectAdManager.
     */
    private Provider<DfpBannerLoader> dfpBannerLoader;

    /**
     * Built from the module alone; networkChecker is its only reader here.
     */
    private Provider<ConnectivityChecker> connectivityChecker;

    /**
     * Given to both timeline presenters, the media one and the editor one.
     */
    private Provider<NetworkChecker> networkChecker;

    /**
     * The most widely shared object: many presenters, ArticleActivity and both timeline fragments
     * receive this one instance, and sessionTracker is built on it.
     */
    private Provider<AppPreferences> appPreferences;

    /**
     * Read by the article, clip, pickup and timeline presenters. The media and editor activities
     * and their article lists use apiClient instead.
     */
    private Provider<ApiService> apiService;

    /**
     * Set on ArticleActivity, MediaActivity and EditorActivity.
     */
    private Provider<UriParser> uriParser;

    /**
     * Shared by sessionTracker, ArticleActivity, ClipListFragment and the media and editor
     * presenters.
     */
    private Provider<AnalyticsTracker> analyticsTracker;

    /**
     * Fetched during injectApplication; ArticleListFragment also receives it through
     * injectAdLoader.
     */
    private Provider<SessionTracker> sessionTracker;

    /**
     * Built from context and eventBus; dynamicLinkOpener is its only reader.
     */
    private Provider<Navigator> navigator;

    /**
     * HomeActivity is the only class that receives it.
     */
    private Provider<DynamicLinkOpener> dynamicLinkOpener;

    /**
     * First of eighteen builder providers, one for each entry in injectorMap. Unlike the app-wide
     * providers these cache nothing: every get() returns a new builder, so each injected activity
     * or fragment gets its own subcomponent.
     */
    private Provider<HomeActivitySubcomponent.Builder> homeSubcomponentFactory;

    private Provider<ArticleActivitySubcomponent.Builder> articleSubcomponentFactory;

    private Provider<EditorActivitySubcomponent.Builder> editorSubcomponentFactory;

    private Provider<MediaActivitySubcomponent.Builder> mediaSubcomponentFactory;

    private Provider<ArticleListPagerFragmentSubcomponent.Builder> articleListPagerSubcomponentFactory;

    private Provider<ArticleListFragmentSubcomponent.Builder> articleListSubcomponentFactory;

    /**
     * Keyed to EditorArticlesFragment in injectorMap, though its builder type is
     * FeedFragmentSubcomponent.Builder.
     */
    private Provider<FeedFragmentSubcomponent.Builder> editorArticlesSubcomponentFactory;

    /**
     * Keyed to MediaFragment; the builder type is PageSubcomponent.Builder.
     */
    private Provider<PageSubcomponent.Builder> mediaArticlesSubcomponentFactory;

    private Provider<ArticleFragmentSubcomponent.Builder> articleFragmentSubcomponentFactory;

    private Provider<ClipListPagerFragmentSubcomponent.Builder> clipListPagerSubcomponentFactory;

    private Provider<ClipListFragmentSubcomponent.Builder> clipListSubcomponentFactory;

    /**
     * Keyed to ClipEditorListFragment; the builder type is ClipFragmentSubcomponent.Builder.
     */
    private Provider<ClipFragmentSubcomponent.Builder> clipEditorListSubcomponentFactory;

    /**
     * Keyed to ClipWriterFragment; the builder type is PageFragmentSubcomponent.Builder.
     */
    private Provider<PageFragmentSubcomponent.Builder> clipMediaListSubcomponentFactory;

    /**
     * Keyed to PickupEditorListFragment; the builder type is StreamScreenSubcomponent.Builder.
     */
    private Provider<StreamScreenSubcomponent.Builder> pickupEditorListSubcomponentFactory;

    /**
     * Keyed to PickupFragment; the builder type is SettingsScreenSubcomponent.Builder.
     */
    private Provider<SettingsScreenSubcomponent.Builder> pickupMediaListSubcomponentFactory;

    private Provider<SettingFragmentSubcomponent.Builder> settingSubcomponentFactory;

    /**
     * Keyed to TimelineFragment; the builder type is DetailScreenSubcomponent.Builder.
     */
    private Provider<DetailScreenSubcomponent.Builder> mediaTimelineListSubcomponentFactory;

    /**
     * Keyed to EditorTimelineListFragment; the builder type is
     * FeedPagerFragmentSubcomponent.Builder.
     */
    private Provider<FeedPagerFragmentSubcomponent.Builder> editorTimelineListSubcomponentFactory;

    /**
     * Private, so instances come only through builder(). Every provider field is set by initialize
     * before the constructor returns, so no inject call can reach a half-built graph.
     */
    private AppComponentImpl(AppModule appModuleParam, LaurierApplication applicationParam) {

        initialize(appModuleParam, applicationParam);

    }

    /**
     * Entry point. The caller seeds the LaurierApplication on the returned builder, then calls
     * build().
     */
    public static AppComponent.Builder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Builds a new DispatchingAndroidInjector on every call, rebuilding the map as well. The
     * application and each activity or fragment that receives one gets its own instance, but all
     * are backed by the same builder providers. The second argument, for injectors keyed by class
     * name, is an empty map.
     */
    private DispatchingAndroidInjector<Object> androidInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
    }

    /**
     * Maps each injectable class to the provider of its subcomponent builder. For a
     * SettingFragment the dispatcher finds settingSubcomponentFactory; get() returns a new
     * SettingSubcomponentFactory, create(fragment) makes a SettingSubcomponentImpl, and
     * inject(fragment) fills the fragment's fields. A class with no entry cannot be injected
     * through this map.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorMap() {
        // The raw (Provider) casts let each specifically typed builder provider fit the map's
        // wildcard value type. newMapBuilder(18) sizes the map for the eighteen puts that follow,
        // so adding a screen means adding a put here plus its field and provider in initialize.
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(18).put(HomeActivity.class, ((Provider) (homeSubcomponentFactory))).put(ArticleActivity.class, ((Provider) (articleSubcomponentFactory))).put(EditorActivity.class, ((Provider) (editorSubcomponentFactory))).put(MediaActivity.class, ((Provider) (mediaSubcomponentFactory))).put(ArticleListPagerFragment.class, ((Provider) (articleListPagerSubcomponentFactory))).put(ArticleListFragment.class, ((Provider) (articleListSubcomponentFactory))).put(EditorArticlesFragment.class, ((Provider) (editorArticlesSubcomponentFactory))).put(MediaFragment.class, ((Provider) (mediaArticlesSubcomponentFactory))).put(ArticleFragment.class, ((Provider) (articleFragmentSubcomponentFactory))).put(ClipListPagerFragment.class, ((Provider) (clipListPagerSubcomponentFactory))).put(ClipListFragment.class, ((Provider) (clipListSubcomponentFactory))).put(ClipEditorListFragment.class, ((Provider) (clipEditorListSubcomponentFactory))).put(ClipWriterFragment.class, ((Provider) (clipMediaListSubcomponentFactory))).put(PickupEditorListFragment.class, ((Provider) (pickupEditorListSubcomponentFactory))).put(PickupFragment.class, ((Provider) (pickupMediaListSubcomponentFactory))).put(SettingFragment.class, ((Provider) (settingSubcomponentFactory))).put(TimelineFragment.class, ((Provider) (mediaTimelineListSubcomponentFactory))).put(EditorTimelineListFragment.class, ((Provider) (editorTimelineListSubcomponentFactory))).build();
    }

    /**
     * Runs once, from the constructor. The first block installs the eighteen builder providers.
     * Each one only captures this instance and is called later, so their order among themselves
     * does not matter. The second block builds the app-wide providers in dependency order.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final LaurierApplication applicationParam) {
        // Each anonymous provider returns a new, stateless builder on every get(); the builder's
        // only job is to check its argument and construct the matching Impl.
        this.homeSubcomponentFactory = new Provider<HomeActivitySubcomponent.Builder>() {
            @Override
            public HomeActivitySubcomponent.Builder get() {
                return new HomeSubcomponentFactory();
            }

        };
        this.articleSubcomponentFactory = new Provider<ArticleActivitySubcomponent.Builder>() {
            @Override
            public ArticleActivitySubcomponent.Builder get() {
                return new ArticleSubcomponentFactory();
            }

        };
        this.editorSubcomponentFactory = new Provider<EditorActivitySubcomponent.Builder>() {
            @Override
            public EditorActivitySubcomponent.Builder get() {
                return new EditorSubcomponentFactory();
            }

        };
        this.mediaSubcomponentFactory = new Provider<MediaActivitySubcomponent.Builder>() {
            @Override
            public MediaActivitySubcomponent.Builder get() {
                return new MediaSubcomponentFactory();
            }

        };
        this.articleListPagerSubcomponentFactory = new Provider<ArticleListPagerFragmentSubcomponent.Builder>() {
            @Override
            public ArticleListPagerFragmentSubcomponent.Builder get() {
                return new ArticleListPagerSubcomponentFactory();
            }

        };
        this.articleListSubcomponentFactory = new Provider<ArticleListFragmentSubcomponent.Builder>() {
            @Override
            public ArticleListFragmentSubcomponent.Builder get() {
                return new ArticleListSubcomponentFactory();
            }

        };
        this.editorArticlesSubcomponentFactory = new Provider<FeedFragmentSubcomponent.Builder>() {
            @Override
            public FeedFragmentSubcomponent.Builder get() {
                return new EditorArticlesSubcomponentFactory();
            }

        };
        this.mediaArticlesSubcomponentFactory = new Provider<PageSubcomponent.Builder>() {
            @Override
            public PageSubcomponent.Builder get() {
                return new MediaArticlesSubcomponentFactory();
            }

        };
        this.articleFragmentSubcomponentFactory = new Provider<ArticleFragmentSubcomponent.Builder>() {
            @Override
            public ArticleFragmentSubcomponent.Builder get() {
                return new ArticleFragmentSubcomponentFactory();
            }

        };
        this.clipListPagerSubcomponentFactory = new Provider<ClipListPagerFragmentSubcomponent.Builder>() {
            @Override
            public ClipListPagerFragmentSubcomponent.Builder get() {
                return new ClipListPagerSubcomponentFactory();
            }

        };
        this.clipListSubcomponentFactory = new Provider<ClipListFragmentSubcomponent.Builder>() {
            @Override
            public ClipListFragmentSubcomponent.Builder get() {
                return new ClipListSubcomponentFactory();
            }

        };
        this.clipEditorListSubcomponentFactory = new Provider<ClipFragmentSubcomponent.Builder>() {
            @Override
            public ClipFragmentSubcomponent.Builder get() {
                return new ClipEditorListSubcomponentFactory();
            }

        };
        this.clipMediaListSubcomponentFactory = new Provider<PageFragmentSubcomponent.Builder>() {
            @Override
            public PageFragmentSubcomponent.Builder get() {
                return new ClipMediaListSubcomponentFactory();
            }

        };
        this.pickupEditorListSubcomponentFactory = new Provider<StreamScreenSubcomponent.Builder>() {
            @Override
            public StreamScreenSubcomponent.Builder get() {
                return new PickupEditorListSubcomponentFactory();
            }

        };
        this.pickupMediaListSubcomponentFactory = new Provider<SettingsScreenSubcomponent.Builder>() {
            @Override
            public SettingsScreenSubcomponent.Builder get() {
                return new PickupMediaListSubcomponentFactory();
            }

        };
        this.settingSubcomponentFactory = new Provider<SettingFragmentSubcomponent.Builder>() {
            @Override
            public SettingFragmentSubcomponent.Builder get() {
                return new SettingSubcomponentFactory();
            }

        };
        // This DetailScreen builder serves TimelineFragment, as the matching injectorMap entry
        // shows.
        this.mediaTimelineListSubcomponentFactory = new Provider<DetailScreenSubcomponent.Builder>() {
            @Override
            public DetailScreenSubcomponent.Builder get() {
                return new DetailScreenSubcomponentFactory();
            }

        };
        this.editorTimelineListSubcomponentFactory = new Provider<FeedPagerFragmentSubcomponent.Builder>() {
            @Override
            public FeedPagerFragmentSubcomponent.Builder get() {
                return new EditorTimelineListSubcomponentFactory();
            }

        };
        // From here on the order of assignments matters. Each create call receives the current
        // value of the provider fields it is handed, so a field must be assigned above any line
        // that passes it on. If, say, the appPreferences line moved below the sessionTracker line,
        // SessionTrackerFactory would hold a null provider, and the failure would only show on
        // the first get().
        this.application = InstanceFactory.create(applicationParam);
        // This provider has no DoubleCheck around it, so any caching of the Context is up to
        // ApplicationContextFactory.
        this.context = ApplicationContextFactory.create(appModuleParam, application);
        // DoubleCheck runs the wrapped factory at most once. The first get() builds
        // AppPreferences, later calls return that object, and concurrent first calls still end
        // with one instance.
        this.appPreferences = DoubleCheck.provider(CacheProviderFactory.create(appModuleParam, context));
        // AnalyticsTracker is also built with context, which is why context is assigned before it.
        this.analyticsTracker = DoubleCheck.provider(ContextBoundProviderFactory.create(appModuleParam, context));
        // SessionTracker is built from appPreferences and analyticsTracker, so both must be assigned
        // above this line. ClockFactory.getInstance() is called inline here rather than kept
        // in a field.
        this.sessionTracker = DoubleCheck.provider(SessionTrackerFactory.create(appPreferences, ClockFactory.getInstance(), analyticsTracker));
        // FirebaseDynamicLinks needs only the module. In this class the only route to it runs
        // through dynamicLinkResolver and dynamicLinkOpener to HomeActivity injection.
        this.dynamicLinks = DoubleCheck.provider(FirebaseDynamicLinksFactory.create(appModuleParam));
        this.dynamicLinkResolver = DoubleCheck.provider(DynamicLinkResolverFactory.create(dynamicLinks));
        // EventBus needs only the module, but it must be assigned before navigator on the next
        // line.
        this.eventBus = DoubleCheck.provider(EventBusFactory.create(appModuleParam));
        // Navigator combines the uncached context provider with the cached eventBus.
        this.navigator = DoubleCheck.provider(PresenterFactory.create(context, eventBus));
        // DynamicLinkOpener needs dynamicLinkResolver and navigator, which in turn need dynamicLinks,
        // context and eventBus. All of them are assigned above.
        this.dynamicLinkOpener = DoubleCheck.provider(DeepLinkHandlerFactory.create(dynamicLinkResolver, navigator));
        // ApiClient takes only the module; apiService on the next line depends on it.
        this.apiClient = DoubleCheck.provider(ServiceProviderFactory.create(appModuleParam));
        // ApiService is built from the apiClient provider, so ApiService and the screens
        // that take ApiClient directly share one ApiClient.
        this.apiService = DoubleCheck.provider(DependentServiceProviderFactory.create(appModuleParam, apiClient));
        // UriParser and DfpBannerLoader, on the next line, take only the module, so nothing else
        // in this block depends on where they sit.
        this.uriParser = DoubleCheck.provider(TrackerProviderFactory.create(appModuleParam));
        this.dfpBannerLoader = DoubleCheck.provider(ConfigProviderFactory.create(appModuleParam));
        // ClipboardManager needs context, which is assigned at the top of this block.
        this.clipboardManager = DoubleCheck.provider(ClipboardManagerFactory.create(appModuleParam, context));
        // ClipboardHelper wraps clipboardManager, so the line above must stay before this one.
        this.clipboardHelper = DoubleCheck.provider(ClipboardHelperFactory.create(clipboardManager));
        // ConnectivityChecker takes only the module, but networkChecker below is built on it.
        this.connectivityChecker = DoubleCheck.provider(StoreProviderFactory.create(appModuleParam));
        // Same pattern: the NetworkChecker is built around the single ConnectivityChecker held in
        // connectivityChecker.
        this.networkChecker = DoubleCheck.provider(DependentStoreProviderFactory.create(appModuleParam, connectivityChecker));
    }

    /**
     * The parameter named application shadows the field of the same name; inside this method the
     * name means the app instance, not its provider.
     */
    @Override
    public void inject(LaurierApplication application) {
        injectApplication(application);
    }

    /**
     * The androidInjector is set first. sessionTracker.get() then creates the SessionTracker
     * singleton while the application is being injected, not when a screen first uses it.
     */
    private LaurierApplication injectApplication(LaurierApplication instance) {
        DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjector());
        LaurierApplicationInjector.injectInitializer(instance, this.sessionTracker.get());
        return instance;
    }

    /**
     * Injects ArticleActivity, keeping the activity from create() and a new ArticleModule. The
     * create* methods build a new view, presenter, lifecycle and observer on each inject; the
     * remaining members come from the shared app-wide providers.
     */
    private final class ArticleActivitySubcomponentImpl implements ArticleActivitySubcomponent {
        private final ArticleActivity activity;

        private final ArticleModule module;

        private ArticleActivitySubcomponentImpl(ArticleModule articleModuleParam, ArticleActivity activityParam) {
            this.activity = activityParam;
            this.module = articleModuleParam;
        }

        @Override
        public void inject(ArticleActivity activity) {
            injectArticleActivity(activity);
        }

        /**
         * Builds the view first through createArticleView, then adds a new ClipService and the
         * shared ApiService and EventBus. Nothing here is cached, so two calls yield two
         * presenters.
         */
        private ArticleActivityPresenter createPresenter() {
            return new ArticleActivityPresenter(createArticleView(), new ClipService(), AppComponentImpl.this.apiService.get(), AppComponentImpl.this.eventBus.get());
        }

        /**
         * The lifecycle is taken from the activity stored at construction, not from the instance
         * passed to inject; dispatching passes the same object to both.
         */
        private androidx.lifecycle.Lifecycle createLifecycle() {
            return ArticleLifecycleModule_ProvideLifecycleFactory.provideLifecycle(module, activity);
        }

        /**
         * Combines a new presenter with the activity's lifecycle; ArticleActivity receives this
         * observer as its presenter.
         */
        private ArticleObserver createArticleObserver() {
            return ArticlePresenterModule_ProvideArticlePresenterFactory.provideArticlePresenter(module, createPresenter(), createLifecycle());
        }

        /**
         * View side, made by the module from the stored activity.
         */
        private ArticleView createArticleView() {
            return ArticleViewModule_ProvideArticleViewFactory.provideArticleView(module, activity);
        }

        /**
         * Sets the androidInjector first, then the observer chain, then five shared singletons.
         * The EventBus set here is the same one the presenter already holds.
         */
        private ArticleActivity injectArticleActivity(ArticleActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
            ArticleActivityInjector.injectPresenter(instance, createArticleObserver());
            ArticleActivityInjector.injectUriManager(instance, AppComponentImpl.this.uriParser.get());
            ArticleActivityInjector.injectPreferenceManager(instance, AppComponentImpl.this.appPreferences.get());
            ArticleActivityInjector.injectEventBus(instance, AppComponentImpl.this.eventBus.get());
            ArticleActivityInjector.injectAnalytics(instance, AppComponentImpl.this.analyticsTracker.get());
            ArticleActivityInjector.injectAdManager(instance, AppComponentImpl.this.dfpBannerLoader.get());
            return instance;
        }
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null activity before anything is
     * built. All eighteen builders in this class check their argument the same way and pair it
     * with a new module, where they have one.
     */
    private final class ArticleSubcomponentFactory implements ArticleActivitySubcomponent.Builder {
        @Override
        public ArticleActivitySubcomponent create(ArticleActivity articleActivityParam) {
            Preconditions.checkNotNull(articleActivityParam);
            return new ArticleActivitySubcomponentImpl(new ArticleModule(), articleActivityParam);
        }

    }

    /**
     * Pairs the pager fragment with a new ArticleListModule.
     */
    private final class ArticleListPagerSubcomponentFactory implements ArticleListPagerFragmentSubcomponent.Builder {
        @Override
        public ArticleListPagerFragmentSubcomponent create(ArticleListPagerFragment articleListPagerFragmentParam) {
            Preconditions.checkNotNull(articleListPagerFragmentParam);
            return new ArticleListPagerSubcomponentImpl(new ArticleListModule(), articleListPagerFragmentParam);
        }

    }

    /**
     * Keeps nothing from create(); the fragment argument goes unused, and the one member it sets
     * comes from the app-wide graph.
     */
    private final class ArticleListSubcomponentImpl implements ArticleListFragmentSubcomponent {
        private ArticleListSubcomponentImpl(ArticleListFragment articleListFragmentParam) {
        }

        @Override
        public void inject(ArticleListFragment articleListFragment) {
            injectArticleListFragment(articleListFragment);
        }

        /**
         * ArticleListFragment receives the SessionTracker singleton through injectAdLoader, the
         * same object injectApplication fetched.
         */
        private ArticleListFragment injectArticleListFragment(ArticleListFragment instance) {
            ArticleListFragmentInjector.injectAdLoader(instance, AppComponentImpl.this.sessionTracker.get());
            return instance;
        }

    }

    private final class ArticleListSubcomponentFactory implements ArticleListFragmentSubcomponent.Builder {
        @Override
        public ArticleListFragmentSubcomponent create(ArticleListFragment articleListFragmentParam) {
            Preconditions.checkNotNull(articleListFragmentParam);
            return new ArticleListSubcomponentImpl(articleListFragmentParam);
        }

    }

    /**
     * Injects ArticleListPagerFragment. The stored fragment becomes the pager view, and
     * ArticleListModule turns a new ArticleListPresenter into the ArticleListPagerPresenter the
     * fragment receives.
     */
    private final class ArticleListPagerSubcomponentImpl implements ArticleListPagerFragmentSubcomponent {
        private final ArticleListPagerFragment fragment;

        private final ArticleListModule module;

        private ArticleListPagerSubcomponentImpl(ArticleListModule articleListModuleParam, ArticleListPagerFragment articleListPagerFragmentParam) {
            this.fragment = articleListPagerFragmentParam;
            this.module = articleListModuleParam;
        }

        @Override
        public void inject(ArticleListPagerFragment articleListPagerFragment) {
            injectArticleListPagerFragment(articleListPagerFragment);
        }

        private ArticleListPresenter createPresenter() {
            // The pager view is built first from the fragment, then passed in; analyticsTracker
            // supplies the shared AnalyticsTracker.
            return new ArticleListPresenter(createPagerView(), AppComponentImpl.this.analyticsTracker.get());
        }

        /**
         * Returns the ArticleListPagerPresenter that ArticlePresenterProvider makes from a new
         * ArticleListPresenter; injectArticleListPagerFragment sets it as the pager presenter.
         */
        private ArticleListPagerPresenter createArticleListView() {
            return ArticlePresenterProvider.providePresenter(module, createPresenter());
        }

        private ArticleListPagerView createPagerView() {
            return ArticleListViewProvider.provideArticleListView(module, fragment);
        }

        /**
         * The fragment gets its own dispatching injector, so child fragments that resolve their
         * injector through this fragment are dispatched through the same eighteen-entry map.
         */
        private ArticleListPagerFragment injectArticleListPagerFragment(ArticleListPagerFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
            ArticleListPagerFragmentInjector.injectPagerPresenter(instance, createArticleListView());
            return instance;
        }
    }

    /**
     * Serves TimelineFragment with a new MediaTimelineListModule. The presenter gets an
     * RxLifecycleBinder created with new rather than by the module, along with the shared
     * NetworkChecker, AppPreferences and ApiService.
     */
    private final class DetailScreenSubcomponentImpl implements DetailScreenSubcomponent {
        private final TimelineFragment fragment;

        private final MediaTimelineListModule module;

        private DetailScreenSubcomponentImpl(MediaTimelineListModule mediaTimelineListModuleParam, TimelineFragment timelineFragmentParam) {
            this.fragment = timelineFragmentParam;
            this.module = mediaTimelineListModuleParam;
        }

        @Override
        public void inject(TimelineFragment timelineFragment) {
            injectTimelineFragment(timelineFragment);
        }

        private MediaTimelineListPresenter createPresenter() {
            // Argument order: view, new binder, NetworkChecker, AppPreferences, ApiService. The
            // editor timeline presenter takes the same order.
            return new MediaTimelineListPresenter(createTimelineView(), new RxLifecycleBinder(), AppComponentImpl.this.networkChecker.get(), AppComponentImpl.this.appPreferences.get(), AppComponentImpl.this.apiService.get());
        }

        /**
         * The module wraps the presenter into the MediaTimelineListContract that the fragment
         * receives.
         */
        private MediaTimelineListContract createMediaTimelineList() {
            return MediaTimelineListProvider.provide(module, createPresenter());
        }

        private MediaTimelineListViewContract createTimelineView() {
            return TimelineMediaProvider.provide(module, fragment);
        }

        /**
         * No androidInjector is set on this fragment; only the presenter contract and the
         * preferences are.
         */
        private TimelineFragment injectTimelineFragment(TimelineFragment instance) {
            MediaListInjector.injectTimelinePresenter(instance, createMediaTimelineList());
            // The same AppPreferences singleton the presenter was given above.
            MediaListInjector.injectPreferenceManager(instance, AppComponentImpl.this.appPreferences.get());
            return instance;
        }
    }

    private final class DetailScreenSubcomponentFactory implements DetailScreenSubcomponent.Builder {
        @Override
        public DetailScreenSubcomponent create(TimelineFragment timelineFragmentParam) {
            Preconditions.checkNotNull(timelineFragmentParam);
            // Pairs TimelineFragment with a new MediaTimelineListModule.
            return new DetailScreenSubcomponentImpl(new MediaTimelineListModule(), timelineFragmentParam);
        }

    }

    /**
     * Gives ArticleFragment a working entry in injectorMap: creating and injecting through it
     * succeeds and changes nothing. The constructor argument is not stored.
     */
    private final class ArticleFragmentSubcomponentImpl implements ArticleFragmentSubcomponent {
        private ArticleFragmentSubcomponentImpl(ArticleFragment articleFragmentParam) {
        }

        // ArticleFragment has no members to inject.
        @Override
        public void inject(ArticleFragment articleFragment) {
        }

    }

    private final class ArticleFragmentSubcomponentFactory implements ArticleFragmentSubcomponent.Builder {
        @Override
        public ArticleFragmentSubcomponent create(ArticleFragment articleFragmentParam) {
            Preconditions.checkNotNull(articleFragmentParam);
            return new ArticleFragmentSubcomponentImpl(articleFragmentParam);
        }

    }

    private final class ClipListPagerSubcomponentFactory implements ClipListPagerFragmentSubcomponent.Builder {
        @Override
        public ClipListPagerFragmentSubcomponent create(ClipListPagerFragment clipListPagerFragmentParam) {
            Preconditions.checkNotNull(clipListPagerFragmentParam);
            // The clip pager gets a new ClipModule; the fragment is passed on but the Impl does
            // not keep it.
            return new ClipListPagerSubcomponentImpl(new ClipModule(), clipListPagerFragmentParam);
        }

    }

    /**
     * Keeps only the ClipModule, since nothing built here reads the fragment.
     */
    private final class ClipListPagerSubcomponentImpl implements ClipListPagerFragmentSubcomponent {
        private final ClipModule module;

        private ClipListPagerSubcomponentImpl(ClipModule clipModuleParam, ClipListPagerFragment clipListPagerFragmentParam) {
            this.module = clipModuleParam;
        }

        @Override
        public void inject(ClipListPagerFragment clipListPagerFragment) {
            injectClipListPagerFragment(clipListPagerFragment);
        }

        /**
         * Each call wraps a new ClipPresenterBridge through the module; no view or shared object
         * is involved.
         */
        private ClipPresenter createPresenter() {
            return ClipPresenterModule_ProvideClipPresenterFactory.provideClipPresenter(module, new ClipPresenterBridge());
        }

        /**
         * The androidInjector is set before the presenter, as in the other pager fragment.
         */
        private ClipListPagerFragment injectClipListPagerFragment(ClipListPagerFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
            ClipListPagerFragmentInjector.injectPresenter(instance, createPresenter());
            return instance;
        }
    }

    /**
     * Builds the clip article list: the view from the fragment, a new ClipListPresenter around it,
     * then the module's ClipArticlePresenter for the fragment.
     */
    private final class ClipListSubcomponentImpl implements ClipListFragmentSubcomponent {
        private final ClipListFragment fragment;

        private final ClipListModule module;

        private ClipListSubcomponentImpl(ClipListModule clipListModuleParam, ClipListFragment clipListFragmentParam) {
            this.fragment = clipListFragmentParam;
            this.module = clipListModuleParam;
        }

        @Override
        public void inject(ClipListFragment clipListFragment) {
            injectClipListFragment(clipListFragment);
        }

        private ClipListPresenter createPresenter() {
            // Argument order: view, new binder, ApiService, new ClipService, AppPreferences. Other
            // presenters here take the same kinds of argument in different orders, so check the
            // constructor signature when editing.
            return new ClipListPresenter(createClipArticleView(), new RxLifecycleBinder(), AppComponentImpl.this.apiService.get(), new ClipService(), AppComponentImpl.this.appPreferences.get());
        }

        private ClipArticlePresenter createClipArticlePresenter() {
            return ClipListPresenterModule_ProvideClipListPresenterFactory.provideClipListPresenter(module, createPresenter());
        }

        private ClipArticleView createClipArticleView() {
            return ClipListViewModule_ProvideClipListFragmentFactory.provideClipListFragment(module, fragment);
        }

        private ClipListFragment injectClipListFragment(ClipListFragment instance) {
            ClipListFragmentInjector.injectPresenter(instance, createClipArticlePresenter());
            // The fragment also receives the shared AnalyticsTracker directly, apart from its
            // presenter.
            ClipListFragmentInjector.injectAnalyticsManager(instance, AppComponentImpl.this.analyticsTracker.get());
            return instance;
        }
    }

    private final class ClipListSubcomponentFactory implements ClipListFragmentSubcomponent.Builder {
        @Override
        public ClipListFragmentSubcomponent create(ClipListFragment clipListFragmentParam) {
            Preconditions.checkNotNull(clipListFragmentParam);
            return new ClipListSubcomponentImpl(new ClipListModule(), clipListFragmentParam);
        }

    }

    private final class ClipEditorListSubcomponentFactory implements ClipFragmentSubcomponent.Builder {
        @Override
        public ClipFragmentSubcomponent create(ClipEditorListFragment clipEditorListFragmentParam) {
            Preconditions.checkNotNull(clipEditorListFragmentParam);
            // Pairs ClipEditorListFragment with a new ClipEditorListModule.
            return new ClipEditorListSubcomponentImpl(new ClipEditorListModule(), clipEditorListFragmentParam);
        }

    }

    private final class ClipEditorListSubcomponentImpl implements ClipFragmentSubcomponent {
        private final ClipEditorListFragment fragment;

        private final ClipEditorListModule module;

        private ClipEditorListSubcomponentImpl(ClipEditorListModule clipEditorListModuleParam, ClipEditorListFragment clipEditorListFragmentParam) {
            this.fragment = clipEditorListFragmentParam;
            this.module = clipEditorListModuleParam;
        }

        @Override
        public void inject(ClipEditorListFragment clipEditorListFragment) {
            injectClipEditorListFragment(clipEditorListFragment);
        }

        /**
         * The first argument is the view side, built from the fragment by the module. The
         * presenter is then wrapped again by ClipEditorListModule into the EditorListPresenter
         * the fragment receives.
         */
        private ClipEditorListPresenter createPresenter() {
            // Argument order: view, new binder, AppPreferences, new ClipService, ApiService, the
            // same order the clip media and pickup editor presenters use for their first three
            // arguments.
            return new ClipEditorListPresenter(createClipEditorPresenter(), new RxLifecycleBinder(), AppComponentImpl.this.appPreferences.get(), new ClipService(), AppComponentImpl.this.apiService.get());
        }

        private EditorListPresenter createEditorListPresenter() {
            return ClipEditorListModule_ProvideClipEditorListPresenterFactory.provideClipEditorListPresenter(module, createPresenter());
        }

        /**
         * Returns the ClipEditorListView that ClipFragmentModule makes from the stored fragment;
         * createPresenter passes it as its first argument.
         */
        private ClipEditorListView createClipEditorPresenter() {
            return ClipFragmentModule_ProvideClipEditorFragmentFactory.provideClipEditorFragment(module, fragment);
        }

        private ClipEditorListFragment injectClipEditorListFragment(ClipEditorListFragment instance) {
            // Only the presenter is set; this fragment receives no androidInjector.
            ClipFragmentInjector.injectPresenter(instance, createEditorListPresenter());
            return instance;
        }
    }

    /**
     * Injects ClipWriterFragment with a new ClipMediaModule. The fragment becomes a
     * ClipMediaViewContract, which feeds a new ClipMediaListPresenter, which ClipMediaListProvider
     * exposes as the ClipMediaContract set on the fragment.
     */
    private final class PageFragmentSubcomponentImpl implements PageFragmentSubcomponent {
        private final ClipWriterFragment fragment;

        private final ClipMediaModule module;

        private PageFragmentSubcomponentImpl(ClipMediaModule clipMediaModuleParam, ClipWriterFragment clipWriterFragmentParam) {
            this.fragment = clipWriterFragmentParam;
            this.module = clipMediaModuleParam;
        }

        @Override
        public void inject(ClipWriterFragment clipWriterFragment) {
            injectClipWriterFragment(clipWriterFragment);
        }

        private ClipMediaListPresenter createPresenter() {
            // Same argument layout as ClipEditorListPresenter: view, new binder, AppPreferences,
            // new ClipService, ApiService.
            return new ClipMediaListPresenter(createClipMediaView(), new RxLifecycleBinder(), AppComponentImpl.this.appPreferences.get(), new ClipService(), AppComponentImpl.this.apiService.get());
        }

        private ClipMediaContract createClipMediaPresenter() {
            return ClipMediaListProvider.provide(module, createPresenter());
        }

        private ClipMediaViewContract createClipMediaView() {
            return ClipMediaPresenterProvider.provide(module, fragment);
        }

        private ClipWriterFragment injectClipWriterFragment(ClipWriterFragment instance) {
            ClipMediaInjector.inject(instance, createClipMediaPresenter());
            return instance;
        }
    }

    private final class ClipMediaListSubcomponentFactory implements PageFragmentSubcomponent.Builder {
        @Override
        public PageFragmentSubcomponent create(ClipWriterFragment clipWriterFragmentParam) {
            Preconditions.checkNotNull(clipWriterFragmentParam);
            return new PageFragmentSubcomponentImpl(new ClipMediaModule(), clipWriterFragmentParam);
        }

    }

    private final class SettingSubcomponentFactory implements SettingFragmentSubcomponent.Builder {
        @Override
        public SettingFragmentSubcomponent create(SettingFragment settingFragmentParam) {
            Preconditions.checkNotNull(settingFragmentParam);
            // Pairs the fragment with a new SettingBridge, which SettingSubcomponentImpl keeps as
            // its module.
            return new SettingSubcomponentImpl(new SettingBridge(), settingFragmentParam);
        }

    }

    /**
     * Injects PickupEditorListFragment. The PickupEditorPresenter that PickupProvider makes from
     * the fragment is the view argument of PickupEditorListPresenter.
     */
    private final class PickupEditorListSubcomponentImpl implements StreamScreenSubcomponent {
        private final PickupEditorListFragment fragment;

        private final PickupEditorListModule module;

        private PickupEditorListSubcomponentImpl(PickupEditorListModule pickupEditorListModuleParam, PickupEditorListFragment pickupEditorListFragmentParam) {
            this.fragment = pickupEditorListFragmentParam;
            this.module = pickupEditorListModuleParam;
        }

        @Override
        public void inject(PickupEditorListFragment pickupEditorListFragment) {
            injectPickupEditorListFragment(pickupEditorListFragment);
        }

        private PickupEditorListPresenter createPresenter() {
            // Argument order: view, new binder, AppPreferences, ApiService, new ClipService, which
            // puts ApiService and ClipService the other way round from the clip presenters.
            return new PickupEditorListPresenter(createPickupView(), new RxLifecycleBinder(), AppComponentImpl.this.appPreferences.get(), AppComponentImpl.this.apiService.get(), new ClipService());
        }

        /**
         * PickupEditorListProvider turns the presenter into the PickupEditorPresenterContract that
         * PickupEditorInjector sets.
         */
        private PickupEditorPresenterContract createPickupEditorList() {
            return PickupEditorListProvider.providePickupEditorList(module, createPresenter());
        }

        private PickupEditorPresenter createPickupView() {
            return PickupProvider.providePickup(module, fragment);
        }

        private PickupEditorListFragment injectPickupEditorListFragment(PickupEditorListFragment instance) {
            PickupEditorInjector.injectPickupEditorList(instance, createPickupEditorList());
            return instance;
        }
    }

    /**
     * Builds a SettingView from the fragment, a SettingPresenter over it with the shared
     * preferences and clipboard helper, and SettingPresenterFactory's contract for the fragment.
     */
    private final class SettingSubcomponentImpl implements SettingFragmentSubcomponent {
        private final SettingFragment fragment;

        private final SettingBridge module;

        private SettingSubcomponentImpl(SettingBridge settingBridgeParam, SettingFragment settingFragmentParam) {
            this.fragment = settingFragmentParam;
            this.module = settingBridgeParam;
        }

        @Override
        public void inject(SettingFragment settingFragment) {
            injectSettingFragment(settingFragment);
        }

        private SettingPresenter createPresenter() {
            // clipboardHelper holds the ClipboardHelper singleton, built once from the
            // ClipboardManager obtained through context.
            return new SettingPresenter(createSettingView(), AppComponentImpl.this.appPreferences.get(), AppComponentImpl.this.clipboardHelper.get());
        }

        private SettingPresenterContract createSettingPresenter() {
            return SettingPresenterFactory.provideSettingPresenter(module, createPresenter());
        }

        private SettingView createSettingView() {
            return SettingViewFactory.provideSettingView(module, fragment);
        }

        /**
         * androidInjector first, then the presenter contract, as in the other fragments that
         * receive an injector.
         */
        private SettingFragment injectSettingFragment(SettingFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
            SettingFragmentInjector.injectPresenter(instance, createSettingPresenter());
            return instance;
        }
    }

    private final class PickupEditorListSubcomponentFactory implements StreamScreenSubcomponent.Builder {
        @Override
        public StreamScreenSubcomponent create(PickupEditorListFragment pickupEditorListFragmentParam) {
            Preconditions.checkNotNull(pickupEditorListFragmentParam);
            // Pairs PickupEditorListFragment with a new PickupEditorListModule.
            return new PickupEditorListSubcomponentImpl(new PickupEditorListModule(), pickupEditorListFragmentParam);
        }

    }

    /**
     * Serves PickupFragment with the same layering as the pickup editor list: PickupMediaProvider
     * makes the view and PickupMediaListProvider makes the contract.
     */
    private final class PickupMediaListSubcomponentImpl implements SettingsScreenSubcomponent {
        private final PickupFragment fragment;

        private final PickupMediaListModule module;

        private PickupMediaListSubcomponentImpl(PickupMediaListModule pickupMediaListModuleParam, PickupFragment pickupFragmentParam) {
            this.fragment = pickupFragmentParam;
            this.module = pickupMediaListModuleParam;
        }

        @Override
        public void inject(PickupFragment pickupFragment) {
            injectPickupFragment(pickupFragment);
        }

        private PickupMediaListPresenter createPresenter() {
            // Same argument order as PickupEditorListPresenter: view, new binder, AppPreferences,
            // ApiService, new ClipService.
            return new PickupMediaListPresenter(createPickupMediaView(), new RxLifecycleBinder(), AppComponentImpl.this.appPreferences.get(), AppComponentImpl.this.apiService.get(), new ClipService());
        }

        private PickupMediaPresenterContract createPickupMediaPresenter() {
            return PickupMediaListProvider.provide(module, createPresenter());
        }

        private PickupMediaViewContract createPickupMediaView() {
            return PickupMediaProvider.provide(module, fragment);
        }

        private PickupFragment injectPickupFragment(PickupFragment instance) {
            PickupMediaInjector.inject(instance, createPickupMediaPresenter());
            return instance;
        }
    }

    private final class PickupMediaListSubcomponentFactory implements SettingsScreenSubcomponent.Builder {
        @Override
        public SettingsScreenSubcomponent create(PickupFragment pickupFragmentParam) {
            Preconditions.checkNotNull(pickupFragmentParam);
            // Pairs PickupFragment with a new PickupMediaListModule.
            return new PickupMediaListSubcomponentImpl(new PickupMediaListModule(), pickupFragmentParam);
        }

    }

    private final class MediaArticlesSubcomponentFactory implements PageSubcomponent.Builder {
        @Override
        public PageSubcomponent create(MediaFragment mediaFragmentParam) {
            Preconditions.checkNotNull(mediaFragmentParam);
            // Pairs MediaFragment with a new MediaArticlesModule.
            return new MediaArticlesSubcomponentImpl(new MediaArticlesModule(), mediaFragmentParam);
        }

    }

    /**
     * Injects MediaActivity. Unlike the fragment presenters, its RxLifecycleBinder comes from the
     * module and is built from the activity's lifecycle.
     */
    private final class MediaSubcomponentImpl implements MediaActivitySubcomponent {
        private final MediaActivity activity;

        private final MediaModule module;

        private MediaSubcomponentImpl(MediaModule mediaModuleParam, MediaActivity activityParam) {
            this.activity = activityParam;
            this.module = mediaModuleParam;
        }

        @Override
        public void inject(MediaActivity activity) {
            injectMediaActivity(activity);
        }

        private MediaPresenter createPresenter() {
            // Builds the view and the binder first. Because the binder calls createLifecycle and
            // createMediaView calls it again, one inject asks MediaLifecycleProvider for the
            // lifecycle twice.
            return new MediaPresenter(createMediaActivityView(), createRxLifecycleBinder(), AppComponentImpl.this.appPreferences.get(), AppComponentImpl.this.analyticsTracker.get(), AppComponentImpl.this.apiClient.get());
        }

        private androidx.lifecycle.Lifecycle createLifecycle() {
            return MediaLifecycleProvider.provide(module, activity);
        }

        /**
         * Combines a new MediaPresenter with the activity lifecycle into the contract
         * MediaActivity holds.
         */
        private MediaPresenterContract createMediaView() {
            return MediaViewProvider.provide(module, createPresenter(), createLifecycle());
        }

        /**
         * The binder is made by the module from the activity lifecycle.
         */
        private RxLifecycleBinder createRxLifecycleBinder() {
            return MediaRxLifecycleBinderProvider.provide(module, createLifecycle());
        }

        private MediaActivityContract createMediaActivityView() {
            return MediaActivityViewProvider.provide(module, activity);
        }

        /**
         * Sets the androidInjector, then the presenter contract, then UriParser; no preferences
         * are set directly on this activity.
         */
        private MediaActivity injectMediaActivity(MediaActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
            MediaActivityAccessor.injectPresenter(instance, createMediaView());
            MediaActivityAccessor.injectUris(instance, AppComponentImpl.this.uriParser.get());
            return instance;
        }
    }

    private final class MediaSubcomponentFactory implements MediaActivitySubcomponent.Builder {
        @Override
        public MediaActivitySubcomponent create(MediaActivity activityParam) {
            Preconditions.checkNotNull(activityParam);
            // Pairs the activity with a new MediaModule.
            return new MediaSubcomponentImpl(new MediaModule(), activityParam);
        }

    }

    /**
     * Injects MediaFragment. The WriterTagView from MediaPresenterProvider feeds a
     * MediaArticlesPresenter, which MediaArticlesProvider exposes as a WriterArticleListView typed
     * on Media.MediaCode and Media.MediaKey.
     */
    private final class MediaArticlesSubcomponentImpl implements PageSubcomponent {
        private final MediaFragment fragment;

        private final MediaArticlesModule module;

        private MediaArticlesSubcomponentImpl(MediaArticlesModule mediaArticlesModuleParam, MediaFragment mediaFragmentParam) {
            this.fragment = mediaFragmentParam;
            this.module = mediaArticlesModuleParam;
        }

        @Override
        public void inject(MediaFragment mediaFragment) {
            injectMediaFragment(mediaFragment);
        }

        private MediaArticlesPresenter createPresenter() {
            // This presenter uses ApiClient directly, not ApiService, and also takes
            // AnalyticsTracker.
            return new MediaArticlesPresenter(createTagView(), new RxLifecycleBinder(), new ClipService(), AppComponentImpl.this.appPreferences.get(), AppComponentImpl.this.apiClient.get(), AppComponentImpl.this.analyticsTracker.get());
        }

        private WriterArticleListView<Media.MediaCode, Media.MediaKey> createArticleListView() {
            return MediaArticlesProvider.provide(module, createPresenter());
        }

        private WriterTagView createTagView() {
            return MediaPresenterProvider.provide(module, fragment);
        }

        private MediaFragment injectMediaFragment(MediaFragment instance) {
            MediaInjector.inject(instance, createArticleListView());
            return instance;
        }
    }

    /**
     * Sets up EditorActivity the way MediaSubcomponentImpl sets up MediaActivity: a binder and
     * lifecycle from the module, an EditorPresenter using ApiClient, and a provider that combines
     * presenter and lifecycle.
     */
    private final class EditorSubcomponentImpl implements EditorActivitySubcomponent {
        private final EditorActivity activity;

        private final EditorModule module;

        private EditorSubcomponentImpl(EditorModule editorModuleParam, EditorActivity activityParam) {
            this.activity = activityParam;
            this.module = editorModuleParam;
        }

        @Override
        public void inject(EditorActivity activity) {
            injectEditorActivity(activity);
        }

        private EditorPresenter createPresenter() {
            // Here the binder comes first and the view third, unlike MediaPresenter.
            // createLifecycle runs once through the binder and again in createEditorView.
            return new EditorPresenter(createRxLifecycleBinder(), AppComponentImpl.this.appPreferences.get(), createEditorDetailView(), AppComponentImpl.this.apiClient.get(), AppComponentImpl.this.analyticsTracker.get());
        }

        private androidx.lifecycle.Lifecycle createLifecycle() {
            return LifecycleProvider.provideLifecycle(module, activity);
        }

        private EditorListView createEditorView() {
            // Returns the EditorListView that injectEditorPresenter sets on the activity.
            return EditorPresenterProvider.provideEditorPresenter(module, createPresenter(), createLifecycle());
        }

        private RxLifecycleBinder createRxLifecycleBinder() {
            return RxLifecycleBinderProvider.provideRxLifecycleBinder(module, createLifecycle());
        }

        private EditorDetailView createEditorDetailView() {
            return EditorActivityProvider.provideEditorActivity(module, activity);
        }

        private EditorActivity injectEditorActivity(EditorActivity instance) {
            // Same order as the media activity: injector, presenter, UriParser.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
            EditorActivityInjector.injectEditorPresenter(instance, createEditorView());
            EditorActivityInjector.injectUris(instance, AppComponentImpl.this.uriParser.get());
            return instance;
        }
    }

    private final class EditorSubcomponentFactory implements EditorActivitySubcomponent.Builder {
        @Override
        public EditorActivitySubcomponent create(EditorActivity activityParam) {
            Preconditions.checkNotNull(activityParam);
            // Pairs EditorActivity with a new EditorModule.
            return new EditorSubcomponentImpl(new EditorModule(), activityParam);
        }

    }

    private final class EditorArticlesSubcomponentFactory implements FeedFragmentSubcomponent.Builder {
        @Override
        public FeedFragmentSubcomponent create(EditorArticlesFragment editorArticlesFragmentParam) {
            Preconditions.checkNotNull(editorArticlesFragmentParam);
            // Pairs EditorArticlesFragment with a new EditorArticlesModule.
            return new EditorArticlesSubcomponentImpl(new EditorArticlesModule(), editorArticlesFragmentParam);
        }

    }

    /**
     * Injects EditorArticlesFragment. The WriterTagView from EditorDependencyFactory feeds an
     * EditorArticlesPresenter, which is exposed as a WriterArticleListView typed on
     * Editor.EditorCode and Editor.EditorKey.
     */
    private final class EditorArticlesSubcomponentImpl implements FeedFragmentSubcomponent {
        private final EditorArticlesFragment fragment;

        private final EditorArticlesModule module;

        private EditorArticlesSubcomponentImpl(EditorArticlesModule editorArticlesModuleParam, EditorArticlesFragment editorArticlesFragmentParam) {
            this.fragment = editorArticlesFragmentParam;
            this.module = editorArticlesModuleParam;
        }

        @Override
        public void inject(EditorArticlesFragment editorArticlesFragment) {
            injectEditorArticlesFragment(editorArticlesFragment);
        }

        private EditorArticlesPresenter createPresenter() {
            // Same argument layout as MediaArticlesPresenter: view, new binder, new ClipService,
            // AppPreferences, ApiClient, AnalyticsTracker.
            return new EditorArticlesPresenter(createEditorDependency(), new RxLifecycleBinder(), new ClipService(), AppComponentImpl.this.appPreferences.get(), AppComponentImpl.this.apiClient.get(), AppComponentImpl.this.analyticsTracker.get());
        }

        private WriterArticleListView<Editor.EditorCode, Editor.EditorKey> createArticleListView() {
            return EditorArticlesPresenterFactory.provideEditorArticlesPresenter(module, createPresenter());
        }

        private WriterTagView createEditorDependency() {
            return EditorDependencyFactory.provideEditorDependency(module, fragment);
        }

        private EditorArticlesFragment injectEditorArticlesFragment(EditorArticlesFragment instance) {
            EditorArticlesInjector.injectArticles(instance, createArticleListView());
            return instance;
        }
    }

    /**
     * Stores nothing; injecting a HomeActivity sets only its DynamicLinkOpener.
     */
    private final class HomeSubcomponentImpl implements HomeActivitySubcomponent {
        private HomeSubcomponentImpl(HomeActivity homeActivityParam) {
        }

        @Override
        public void inject(HomeActivity homeActivity) {
            injectHomeActivity(homeActivity);
        }

        private HomeActivity injectHomeActivity(HomeActivity instance) {
            // The opener is a DoubleCheck singleton, so every HomeActivity receives the same
            // instance.
            HomeActivityWidgetSetter.injectDynamicLinkOpener(instance, AppComponentImpl.this.dynamicLinkOpener.get());
            return instance;
        }

    }

    private final class HomeSubcomponentFactory implements HomeActivitySubcomponent.Builder {
        @Override
        public HomeActivitySubcomponent create(HomeActivity homeActivityParam) {
            Preconditions.checkNotNull(homeActivityParam);
            // Pairs HomeActivity with no module; the Impl ignores the activity argument.
            return new HomeSubcomponentImpl(homeActivityParam);
        }

    }

    private final class EditorTimelineListSubcomponentFactory implements FeedPagerFragmentSubcomponent.Builder {
        @Override
        public FeedPagerFragmentSubcomponent create(EditorTimelineListFragment editorTimelineListFragmentParam) {
            Preconditions.checkNotNull(editorTimelineListFragmentParam);
            // Pairs EditorTimelineListFragment with a new EditorTimelineListModule.
            return new EditorTimelineListSubcomponentImpl(new EditorTimelineListModule(), editorTimelineListFragmentParam);
        }

    }

    /**
     * Built like the media timeline subcomponent: TimelineProvider makes the view and
     * EditorTimelineListProvider wraps the presenter into the list contract.
     */
    private final class EditorTimelineListSubcomponentImpl implements FeedPagerFragmentSubcomponent {
        private final EditorTimelineListFragment fragment;

        private final EditorTimelineListModule module;

        private EditorTimelineListSubcomponentImpl(EditorTimelineListModule editorTimelineListModuleParam, EditorTimelineListFragment editorTimelineListFragmentParam) {
            this.fragment = editorTimelineListFragmentParam;
            this.module = editorTimelineListModuleParam;
        }

        @Override
        public void inject(EditorTimelineListFragment editorTimelineListFragment) {
            injectEditorTimelineListFragment(editorTimelineListFragment);
        }

        private EditorTimelineListPresenter createPresenter() {
            return new EditorTimelineListPresenter(createTimeline(), new RxLifecycleBinder(), AppComponentImpl.this.networkChecker.get(), AppComponentImpl.this.appPreferences.get(), AppComponentImpl.this.apiService.get());
        }

        private EditorTimelineListView createEditorTimelineList() {
            return EditorTimelineListProvider.provideEditorTimelineList(module, createPresenter());
        }

        private EditorTimelinePresenter createTimeline() {
            return TimelineProvider.provideTimeline(module, fragment);
        }

        private EditorTimelineListFragment injectEditorTimelineListFragment(EditorTimelineListFragment instance) {
            EditorTimelineInjector.injectTimelineList(instance, createEditorTimelineList());
            // These are the same AppPreferences the presenter received, set after the timeline
            // list.
            EditorTimelineInjector.injectPreferenceManager(instance, AppComponentImpl.this.appPreferences.get());
            return instance;
        }
    }

    /**
     * Collects the LaurierApplication. build() throws IllegalStateException through
     * checkBuilderRequirement if seedInstance never ran, and seedInstance throws
     * NullPointerException on null.
     */
    private static final class AppComponentBuilder extends AppComponent.Builder {
        private LaurierApplication application;

        @Override
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(application, LaurierApplication.class);
            // Each build makes a new AppModule and a new component, so two builds give two
            // separate graphs with their own singletons.
            return new AppComponentImpl(new AppModule(), application);
        }

        @Override
        public void seedInstance(LaurierApplication applicationParam) {
            // Calling seedInstance again replaces the earlier application; only the last one
            // reaches build().
            this.application = Preconditions.checkNotNull(applicationParam);
        }
    }
}
