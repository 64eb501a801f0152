/*
 * Draws the loaded state of the development stages screen as one vertical scrolling list. A row of
 * month filters comes first, then the checkpoints label, followed by one image card per article. Taps on a filter or a card
 * are passed unchanged to the caller's callbacks, and this code keeps no state of its own. The two
 * previews render the list and a single card with sample data.
 */
package com.norleria.ui.development_stages

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.image.IMImage
import com.norleria.design_system.whiteColor
import com.norleria.imamma.development_checkpoints.mvi.main.models.Article
import com.norleria.imamma.development_checkpoints.mvi.main.models.ArticleType
import com.norleria.imamma.development_checkpoints.mvi.main.models.DevelopmentStagesMain
import com.norleria.imamma.development_checkpoints.mvi.main.models.MonthFilter
import com.norleria.ui.R

@Composable
fun SuccessView(
    model: DevelopmentStagesMain.Model.Success,
    onFilterClicked: (MonthFilter) -> Unit,
    onArticleSelected: (Article) -> Unit,
    onCheckpointsClicked: () -> Unit,
) {
    // Adds space below the last card so the end of the list can scroll fully into view.
    val bottomListPadding = 60.dp

    // The 30dp spacing also applies between the filter row and the first card, not only between
    // cards.
    LazyColumn(
        contentPadding = PaddingValues(top = 10.dp, bottom = bottomListPadding),
        verticalArrangement = Arrangement.spacedBy(30.dp),
    ) {
        // The filter row is a list item, not a fixed header, so it scrolls away along with the
        // articles.
        item {
            FilterList(model.monthFilters, onFilterClicked)
        }

        item {
            Text(
                text = stringResource(id = R.string.im_development_stages_checkpoints),
                modifier = Modifier
                    .padding(horizontal = 25.dp)
                    .clickable { onCheckpointsClicked() },
                color = developmentStagesMainOrangeColor,
                style = IMammaFontStyle.Title1.textStyle,
            )
        }

        items(
            items = model.articles,
            key = { item -> item.hashCode() },
        ) {
            ArticleView(it, onArticleSelected)
        }
    }
}

@Composable
internal fun ArticleView(article: Article, onArticleSelected: (Article) -> Unit) {
    // Height follows width: on a 400dp screen the card is 350dp wide after 25dp on each side, so
    // it is about 216dp tall (350 / 1.62). The whole card is the tap target.
    Card(
        modifier = Modifier
            .padding(horizontal = 25.dp)
            .fillMaxWidth()
            .aspectRatio(1.62f)
            .clickable { onArticleSelected(article) },
        shape = RoundedCornerShape(15.dp),
    ) {

        // Box draws its children in order, so the image is drawn first and both labels sit on top
        // of it.
        Box() {
            // Crop fills the whole card and cuts off any overflow instead of leaving empty bands.
            IMImage(
                data = article.image,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                contentDescription = null,
            )

            // The modifier order matters here: the first padding is a 20dp margin outside the
            // orange pill, and the second padding is inside it around the text. The article's
            // month is filled into the string resource.
            Text(
                text = stringResource(
                    id = R.string.im_development_stages_month, article.month
                ),
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 20.dp, top = 20.dp)
                    .background(
                        developmentStagesMainOrangeColor,
                        shape = RoundedCornerShape(17.dp)
                    )
                    .padding(horizontal = 6.dp, vertical = 3.dp),
                color = whiteColor(),
                style = IMammaFontStyle.Content2.textStyle,
            )

            Text(
                text = stringResource(id = getStringForArticleType(article.articleType)),
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 20.dp, bottom = 20.dp),
                color = whiteColor(),
                style = IMammaFontStyle.Title1.textStyle,
            )
        }
    }
}

/**
 * The when has no else branch, so every new ArticleType value must get a label here before the
 * code compiles.
 */
private fun getStringForArticleType(articleType: ArticleType) = when (articleType) {
    ArticleType.MotorDevelopment -> R.string.im_development_stages_article_type_motor
    ArticleType.SensorialDevelopment -> R.string.im_development_stages_article_type_sensorial
    ArticleType.CommunicativeDevelopment -> R.string.im_development_stages_article_type_communicative
}

@Preview
@Composable
private fun PreviewSuccessView() {
    // The four filters cover every combination of the locked and selected flags.
    SuccessView(
        DevelopmentStagesMain.Model.Success(
            childName = "ChildName",
            monthFilters = listOf(
                MonthFilter(monthFilter = 1, selected = false, current = false),
                MonthFilter(monthFilter = 2, selected = true, current = false),
                MonthFilter(monthFilter = 3, selected = false, current = true),
                MonthFilter(monthFilter = 4, selected = true, current = true),
            ),
            articles = listOf(
                Article(month = 1, image = "url", articleType = ArticleType.CommunicativeDevelopment),
                Article(month = 2, image = "url", articleType = ArticleType.SensorialDevelopment),
                Article(month = 3, image = "url", articleType = ArticleType.MotorDevelopment)
            )
        ),
        onFilterClicked = {},
        onArticleSelected = {},
        onCheckpointsClicked = {},
    )
}

@Preview
@Composable
private fun PreviewArticle() {
    ArticleView(
        article = Article(month = 1, image = "url", articleType = ArticleType.CommunicativeDevelopment),
        onArticleSelected = {}
    )
}
